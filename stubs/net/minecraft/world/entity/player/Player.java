// Stand-in for Minecraft 1.21.1: Player.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    public Component lastMessage;
    public boolean lastMessageOverlay;

    public Player(Level level) {
        super(level);
    }

    public Inventory getInventory() {
        return inventory;
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? getMainHandItem() : getOffhandItem();
    }

    public ItemStack getMainHandItem() {
        return inventory.getItem(inventory.selected);
    }

    public ItemStack getOffhandItem() {
        return inventory.getItem(Inventory.SLOT_OFFHAND);
    }

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return inventory.getItem(36 + slot.ordinal());
    }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        inventory.setItem(36 + slot.ordinal(), stack);
    }

    public void displayClientMessage(Component message, boolean overlay) {
        lastMessage = message;
        lastMessageOverlay = overlay;
    }

    // A hit: 1 and the held item's attack damage.
    public void attack(LivingEntity target) {
        ItemStack held = getMainHandItem();
        // No attack cooldown, critical hit or enchantment changes the damage here, unlike the
        // game.
        target.hurt(level().damageSources().playerAttack(this), 1 + (held.isEmpty() ? 0 : held.getItem().getDefaultAttributeModifiers().attackDamage()));
    }

    // Drops the held stack; it leaves the inventory only when its item allows it.
    public boolean drop() {
        ItemStack stack = getMainHandItem();
        if (stack.isEmpty() || !stack.getItem().onDroppedByPlayer(stack, this)) return false;
        inventory.setItem(inventory.selected, ItemStack.EMPTY);
        return true;
    }
}
