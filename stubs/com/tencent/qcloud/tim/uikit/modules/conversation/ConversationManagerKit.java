// Stand-in for the Tencent IM UI kit (com.tencent.qcloud.tim.uikit); no IM connection.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import java.util.LinkedHashSet;
import java.util.Set;

/** The kit's conversation list; with no IM connection it only holds what is added locally. */
public class ConversationManagerKit {

    private static final ConversationManagerKit INSTANCE = new ConversationManagerKit();

    private final Set<String> conversations = new LinkedHashSet<>();

    public static ConversationManagerKit getInstance() {
        return INSTANCE;
    }

    public void deleteConversation(String id, boolean isGroup) {
        conversations.remove(id);
    }
}
