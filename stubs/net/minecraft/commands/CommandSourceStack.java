// Stand-in for the game's CommandSourceStack: an entity or none, a permission level, and where its messages go.
package net.minecraft.commands;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

public class CommandSourceStack {
    private final Entity entity;
    private final int permission;
    private final Consumer<String> output;

    public CommandSourceStack(Entity entity, int permission, Consumer<String> output) {
        this.entity = entity;
        this.permission = permission;
        this.output = output;
    }

    public boolean m_6761_(int level) { return permission >= level; }
    /**
     * The broadcast flag is ignored; the game also informs operators when it is true.
     */
    public void m_288197_(Supplier<Component> message, boolean broadcast) { output.accept(message.get().getString()); }
    public void m_81352_(Component message) { output.accept("failed: " + message.getString()); }
    public Entity m_81373_() { return entity; }
}
