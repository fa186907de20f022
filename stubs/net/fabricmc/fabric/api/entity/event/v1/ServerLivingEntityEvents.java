// Stand-in for Fabric's ServerLivingEntityEvents.
package net.fabricmc.fabric.api.entity.event.v1;

import java.util.function.BiConsumer;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.*;

public interface ServerLivingEntityEvents {
    Event<AllowDamage> ALLOW_DAMAGE = new Event<>();
    /**
     * A BiConsumer; Fabric declares its own AfterDeath interface.
     */
    Event<BiConsumer<class_1309, class_1282>> AFTER_DEATH = new Event<>();

    public interface AllowDamage { boolean allowDamage(class_1309 entity, class_1282 source, float amount); }
}
