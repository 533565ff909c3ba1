package stockserver;

/** The stand-in server's answers for news, calendar, topics, columns, famous, live rooms and chat. */
final class DiscoveryRoutes {

    DiscoveryRoutes(StockServer server) {
    }
}
