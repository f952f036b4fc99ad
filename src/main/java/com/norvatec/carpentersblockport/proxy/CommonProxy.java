/*
 * Holds the lifecycle hooks that run on both sides. Only preInit does work, loading the bundled
 * en_us lang file into LanguageMap; init and postInit stay empty for ClientProxy to extend.
 */
package com.norvatec.carpentersblockport.proxy;

import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

public class CommonProxy
{
    public void preInit(FMLPreInitializationEvent event)
    {
        injectLanguageFallback("en_us");
    }

    private void injectLanguageFallback(String lang)
    {
        // A missing file gives a null stream and is skipped, any error is swallowed, and the
        // stream is closed in every case.
        try (java.io.InputStream is = getClass().getResourceAsStream("/assets/carpentersblockport/lang/" + lang + ".lang"))
        {
            if (is != null)
            {
                net.minecraft.util.text.translation.LanguageMap.inject(is);
            }
        }
        catch (Throwable ignored)
        {
        }
    }

    public void init(FMLInitializationEvent event)
    {
    }

    public void postInit(FMLPostInitializationEvent event)
    {
    }

}
