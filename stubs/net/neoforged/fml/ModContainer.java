// Stand-in for NeoForge's ModContainer, handed to the mod's constructor.
package net.neoforged.fml;

public class ModContainer {
}
