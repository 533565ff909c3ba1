package com.priroren.stock.face;

import com.priroren.stock.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The emoji faces of the panel: every drawable named "emoji_<name>" but the panel's own delete
 * and icon images, with the token "[<name>]" that ContentFormatter turns back into the image.
 */
public class FaceResources {

    public static final int[] images;

    public static final String[] texts;

    static {
        List<Integer> ids = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (Field field : R.drawable.class.getFields()) {
            String name = field.getName();
            if (!name.startsWith("emoji_") || name.equals("emoji_delete") || name.equals("emoji_icon")) {
                continue;
            }
            try {
                ids.add(field.getInt(null));
                names.add("[" + name.substring("emoji_".length()) + "]");
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        images = new int[ids.size()];
        texts = new String[names.size()];
        for (int i = 0; i < images.length; i++) {
            images[i] = ids.get(i);
            texts[i] = names.get(i);
        }
    }
}
