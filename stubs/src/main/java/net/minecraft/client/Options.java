// Stand-in for the client options: the attack and use keys. Not part of the mod.
package net.minecraft.client;

public class Options {
    public final KeyMapping f_92095_ = new KeyMapping();
    public final KeyMapping f_92096_ = new KeyMapping();
}
