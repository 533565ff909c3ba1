package stockserver;

/** The stand-in server's answers for the stock detail page: snapshot, time-share, K-lines, five levels, the quote websocket and the tabs. */
final class DetailRoutes {

    DetailRoutes(StockServer server) {
    }
}
