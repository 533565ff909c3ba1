package stockserver;

/** The stand-in server's answers for watchlist, stock search and the market tab. */
final class QuoteRoutes {

    QuoteRoutes(StockServer server) {
    }
}
