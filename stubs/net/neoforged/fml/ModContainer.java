// Stand-in for NeoForge 21.1 (FML): ModContainer, the loaded mod.
package net.neoforged.fml;

public record ModContainer(String modId) {
}
