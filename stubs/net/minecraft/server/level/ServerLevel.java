// Stand-in for Minecraft 1.21.1: ServerLevel, ticking its players and living entities and keeping the particles sent.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public class ServerLevel extends Level {
    public final List<ParticleTypes> particles = new ArrayList<>();

    public ServerLevel() {
        super(false);
    }

    /**
     * Returns count and sends nothing; the game's sendParticles returns how many players it
     * reached.
     */
    public int sendParticles(ParticleTypes type, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
        for (int i = 0; i < count; i++) particles.add(type);
        return count;
    }

    // One game tick: each player's inventory, then its tick event; then every living entity runs down.
    public void tick() {
        gameTime++;
        for (Entity entity : List.copyOf(entities)) {
            if (entity instanceof Player player) {
                Inventory inventory = player.getInventory();
                for (int slot = 0; slot < inventory.getContainerSize(); slot++) {
                    ItemStack stack = inventory.getItem(slot);
                    if (!stack.isEmpty()) stack.getItem().inventoryTick(stack, this, player, slot, slot == inventory.selected);
                }
                NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
            }
        }
        for (Entity entity : entities) {
            if (entity instanceof LivingEntity living) living.tick();
        }
    }
}
