/*
 * Subscribes a static handler to the client setup lifecycle event for the mod id from
 * SyncraConfig, loaded only on the physical client.
 */
package com.melrelio;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;

@EventBusSubscriber(modid = SyncraConfig.MODID, value = Dist.CLIENT)
public class ClientInit{
    @SubscribeEvent
    static void onClientSetup(FMLClientSetupEvent event){

    }
}
