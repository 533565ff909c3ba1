package stockserver;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The server's users, from data/users.json, and the tokens of those signed in (in memory while
 * the server runs). A request names its user by its token (Call.token()).
 */
public final class Users {

    public static final class User {
        public String userId;
        public String userName;
        public String mobile;
        public String zoneCode;
        public String password;
        public String logoUrl;
        public String gender;
        public String slogan;
        /** "-1" until the user renames themself (the name can be changed once), then "0". */
        public String state;
        /** The trade password (request 251: 交易密码; null until set) and the ID card number that finds it again. */
        public String tradePassword;
        public String idCard;
    }

    static final class Data {
        List<User> users;
    }

    public final List<User> all;
    private final Map<String, User> tokens = new ConcurrentHashMap<>();
    /** The SMS codes the server issued and has not yet taken, by mobile. */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final java.util.Random random = new java.util.Random();

    Users(StockServer server) {
        all = server.read("users.json", Data.class).users;
    }

    /** The signed-in user of a token, or null. */
    public User byToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    public User byMobile(String mobile) {
        for (User u : all) {
            if (u.mobile.equals(mobile)) return u;
        }
        return null;
    }

    /** Signs a user in: a new token that names them. */
    public String signIn(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        return token;
    }

    public void signOut(String token) {
        tokens.remove(token);
    }

    /** Issues a new four-digit SMS code (the app's code boxes hold four) for a mobile, keeps it and prints it for the user. */
    public String issueCode(String mobile) {
        String code = String.format("%04d", random.nextInt(10_000));
        codes.put(mobile, code);
        StockServer.log("SMS code for " + mobile + ": " + code);
        return code;
    }

    /** The code last issued for a mobile and not yet taken, or null. */
    public String codeOf(String mobile) {
        return codes.get(mobile);
    }

    /** Takes the code of a mobile when it is the one issued: answers whether it was. */
    public boolean takeCode(String mobile, String code) {
        return code != null && !code.isEmpty() && codes.remove(mobile, code);
    }

    /** Registers a new number: a user with no password yet, named after the number's last digits. */
    public synchronized User register(String mobile, String zoneCode) {
        User u = new User();
        long id = 1000000;
        for (User o : all) id = Math.max(id, Long.parseLong(o.userId));
        u.userId = String.valueOf(id + 1);
        u.userName = "股友" + mobile.substring(Math.max(0, mobile.length() - 4));
        u.mobile = mobile;
        u.zoneCode = zoneCode.isEmpty() ? "86" : zoneCode;
        u.logoUrl = "";
        u.slogan = "";
        u.state = "-1";
        all.add(u);
        return u;
    }
}
