// Stand-in for Forge's NetworkEvent and its Context: queued work runs at once, on the host's one thread.
package net.minecraftforge.network;

public class NetworkEvent {
    public static class Context {
        public boolean handled;

        public void enqueueWork(Runnable work) { work.run(); }
        public void setPacketHandled(boolean handled) { this.handled = handled; }
    }
}
