package stockserver;

/** The stand-in server's answers for futures quotes and trade data, and the price push socket. */
final class FuturesRoutes {

    FuturesRoutes(StockServer server) {
    }
}
