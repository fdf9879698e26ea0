package net.quarovex.ssmp;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import net.quarovex.ssmp.item.ModCreativeModeTabs;
import net.quarovex.ssmp.item.ModItems;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

// The loader constructs this class first and hands it the mod event bus.
@Mod("sporesmp")
public class SSmp {
    public static final Logger LOGGER = LoggerFactory.getLogger(SSmp.class);

    public SSmp(IEventBus modEventBus) {
        ModItems.register(modEventBus);
        ModCreativeModeTabs.register(modEventBus);
        ModAttachmentTypes.register(modEventBus);
    }
}
