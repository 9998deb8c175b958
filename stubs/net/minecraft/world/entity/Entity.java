// Stand-in for Minecraft 1.21.1: Entity, 0.6 wide and 1.8 high, in the level it was made in.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public abstract class Entity {
    private final Level level;
    private final CompoundTag persistentData = new CompoundTag();
    /**
     * Seeded with 0, unlike the game's entity random, which has no fixed seed.
     */
    private final RandomSource random = RandomSource.create(0);
    private double x, y, z;
    private int remainingFireTicks;
    public int invulnerableTime;

    protected Entity(Level level) {
        this.level = level;
        // The entity joins the level when it is made; in the game it enters the level only when it
        // is added, as through addFreshEntity.
        level.entities.add(this);
    }

    public Level level() {
        return level;
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }

    public RandomSource getRandom() {
        return random;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public BlockPos blockPosition() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public AABB getBoundingBox() {
        return new AABB(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3);
    }

    public void igniteForSeconds(float seconds) {
        remainingFireTicks = Math.max(remainingFireTicks, (int) (seconds * 20));
    }

    public int getRemainingFireTicks() {
        return remainingFireTicks;
    }
}
