// Stand-in for the game's Component: literal text, or a translation key looked up in the loaded lang file.
package net.minecraft.network.chat;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class Component {
    /** The loaded lang file: key to text. */
    public static final Map<String, String> LANG = new HashMap<>();
    private final String text;
    /** null for literal text. */
    private final Object[] args;

    private Component(String text, Object[] args) {
        this.text = text;
        this.args = args;
    }

    public static Component m_237113_(String text) { return new Component(text, null); }
    public static Component m_237115_(String key) { return new Component(key, new Object[0]); }
    public static Component m_237110_(String key, Object... args) { return new Component(key, args); }

    /** A missing key shows as the key; each %s takes the next argument's string. */
    public String getString() {
        if (args == null) return text;
        return String.format(LANG.getOrDefault(text, text), Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : String.valueOf(a)).toArray());
    }
}
