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
    }

    static final class Data {
        List<User> users;
    }

    public final List<User> all;
    private final Map<String, User> tokens = new ConcurrentHashMap<>();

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
}
