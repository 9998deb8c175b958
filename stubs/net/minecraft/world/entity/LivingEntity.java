// Stand-in for Minecraft 1.21.1: LivingEntity, with health, effects and the incoming damage event.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

public abstract class LivingEntity extends Entity {
    private final Map<MobEffects, MobEffectInstance> effects = new EnumMap<>(MobEffects.class);
    private float health = 20.0f;

    protected LivingEntity(Level level) {
        super(level);
    }

    public float getHealth() {
        return health;
    }

    // 20, and 4 more for each level of Health Boost.
    public float getMaxHealth() {
        MobEffectInstance boost = effects.get(MobEffects.HEALTH_BOOST);
        return 20.0f + (boost == null ? 0 : 4 * (boost.getAmplifier() + 1));
    }

    public void setHealth(float health) {
        this.health = Math.max(0.0f, Math.min(health, getMaxHealth()));
    }

    public boolean isDeadOrDying() {
        return health <= 0.0f;
    }

    public boolean isAlive() {
        return !isDeadOrDying();
    }

    public boolean canBeSeenAsEnemy() {
        return isAlive();
    }

    // A weaker or shorter instance of an effect already there is ignored.
    public boolean addEffect(MobEffectInstance effect) {
        MobEffectInstance old = effects.get(effect.getEffect());
        // A weaker but longer effect is dropped here, where the game keeps it hidden to resume
        // later.
        if (old != null && (old.getAmplifier() > effect.getAmplifier()
                || old.getAmplifier() == effect.getAmplifier() && old.getDuration() >= effect.getDuration())) {
            return false;
        }
        effects.put(effect.getEffect(), effect);
        return true;
    }

    // Health above a lowered maximum falls to it.
    public boolean removeEffect(MobEffects effect) {
        boolean removed = effects.remove(effect) != null;
        setHealth(health);
        return removed;
    }

    public MobEffectInstance getEffect(MobEffects effect) {
        return effects.get(effect);
    }

    public boolean hurt(DamageSource source, float amount) {
        // A hit within 10 ticks of the last is refused whole, and armour is ignored; the game
        // still deals the excess of a stronger hit.
        if (NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(this, source)).isCanceled() || invulnerableTime > 10) {
            return false;
        }
        setHealth(health - amount);
        invulnerableTime = 20;
        return true;
    }

    // One game tick: invulnerability and effects run down.
    public void tick() {
        if (invulnerableTime > 0) invulnerableTime--;
        effects.values().removeIf(effect -> !effect.tick());
        setHealth(health);
    }
}
