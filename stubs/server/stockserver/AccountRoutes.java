package stockserver;

/** The stand-in server's answers for sign-in, the My tab, profile, alerts and messages. */
final class AccountRoutes {

    AccountRoutes(StockServer server) {
    }
}
