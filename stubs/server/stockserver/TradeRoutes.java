package stockserver;

/** The stand-in server's answers for trading: broker login, account, orders, history, condition orders, IPO. */
final class TradeRoutes {

    TradeRoutes(StockServer server) {
    }
}
