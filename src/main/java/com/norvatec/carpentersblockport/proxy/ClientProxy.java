/*
 * Adds client-only setup to the shared proxy lifecycle, and each hook calls the CommonProxy
 * version first. preInit registers the renderer for EntityCarpentersTile and subscribes this proxy
 * to the event bus so that registerModels receives the model event. init binds one shared TESRBase
 * to six tile entity classes and gives the slope item its stack renderer. injectClientLocale runs
 * in init, in postInit and after every resource reload, copying FallbackTranslations into both
 * translation stores.
 */
package com.norvatec.carpentersblockport.proxy;

import com.norvatec.carpentersblockport.CarpenterBlockPort;
import com.norvatec.carpentersblockport.block.BlockCarpentersSlope;
import com.norvatec.carpentersblockport.client.renderer.TESRBase;
import com.norvatec.carpentersblockport.client.renderer.entity.RenderCarpentersTile;
import com.norvatec.carpentersblockport.client.renderer.slope.SlopeItemStackRenderer;
import com.norvatec.carpentersblockport.entity.item.EntityCarpentersTile;
import com.norvatec.carpentersblockport.tileentity.TEBase;
import com.norvatec.carpentersblockport.tileentity.TECarpentersDaylightSensor;
import com.norvatec.carpentersblockport.tileentity.TECarpentersFlowerPot;
import com.norvatec.carpentersblockport.tileentity.TECarpentersGarageDoor;
import com.norvatec.carpentersblockport.tileentity.TECarpentersSafe;
import com.norvatec.carpentersblockport.tileentity.TECarpentersTorch;
import com.norvatec.carpentersblockport.util.handler.FallbackTranslations;
import com.norvatec.carpentersblockport.util.registry.BlockRegistry;

import java.util.Map;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.resources.IReloadableResourceManager;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.item.Item;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class ClientProxy extends CommonProxy
{
    @Override
    public void preInit(FMLPreInitializationEvent event)
    {
        super.preInit(event);
        // A factory is passed instead of an instance, and the registry builds the renderer from
        // it.
        RenderingRegistry.registerEntityRenderingHandler(EntityCarpentersTile.class, RenderCarpentersTile::new);
        // Without this registration registerModels would never run, because it is an instance
        // @SubscribeEvent method.
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * Every registered item of the mod draws by its file models/item/<name>.json; the slope has one
     * per variant (its model hands the drawing to SlopeItemStackRenderer).
     */
    @SubscribeEvent
    public void registerModels(ModelRegistryEvent event)
    {
        Item itemSlope = Item.func_150898_a(BlockRegistry.blockCarpentersSlope);
        for (Item item : ForgeRegistries.ITEMS)
        {
            // Items belonging to other mods are skipped; the test compares the registry name's
            // func_110624_b value with MOD_ID.
            if (!CarpenterBlockPort.MOD_ID.equals(item.getRegistryName().func_110624_b())) continue;
            // The slope gets one meta for each entry of slopeType, all pointing at the same model:
            // with 4 entries, metas 0 to 3 are mapped, while every other item maps only meta 0.
            for (int meta = 0; meta < (item == itemSlope ? BlockCarpentersSlope.slopeType.length : 1); meta++)
            {
                ModelLoader.setCustomModelResourceLocation(item, meta, new ModelResourceLocation(item.getRegistryName(), "inventory"));
            }
        }
    }

    @Override
    public void init(FMLInitializationEvent event)
    {
        super.init(event);
        injectClientLocale();

        TESRBase tesr = new TESRBase();

        ClientRegistry.bindTileEntitySpecialRenderer(TEBase.class, tesr);
        ClientRegistry.bindTileEntitySpecialRenderer(TECarpentersDaylightSensor.class, tesr);
        ClientRegistry.bindTileEntitySpecialRenderer(TECarpentersFlowerPot.class, tesr);
        ClientRegistry.bindTileEntitySpecialRenderer(TECarpentersGarageDoor.class, tesr);
        ClientRegistry.bindTileEntitySpecialRenderer(TECarpentersSafe.class, tesr);
        ClientRegistry.bindTileEntitySpecialRenderer(TECarpentersTorch.class, tesr);

        Item itemSlope = Item.func_150898_a(BlockRegistry.blockCarpentersSlope);
        if(BlockRegistry.blockCarpentersSlope != null)
        {
            itemSlope.setTileEntityItemStackRenderer(SlopeItemStackRenderer.INSTANCE);
        }
    }

    @Override
    public void postInit(FMLPostInitializationEvent event)
    {
        super.postInit(event);
        // The merge is repeated here and, through the listener below, after each resource reload;
        // putAll rewrites the same keys every time, so repeated runs add nothing new.
        injectClientLocale();

        // The listener is attached only when the manager accepts reload listeners; otherwise the
        // translations are merged only in init and postInit.
        if (net.minecraft.client.Minecraft.func_71410_x().func_110442_L() instanceof IReloadableResourceManager)
        {
            ((IReloadableResourceManager) net.minecraft.client.Minecraft.func_71410_x()
                    .func_110442_L()).func_110542_a((IResourceManager resourceManager) ->
            {
                injectClientLocale();
            });
        }
    }

    /**
     * Merges the fallback translations into the language map and the client locale via reflection,
     * trying the deobfuscated field names first and the SRG names second.
     */
    private void injectClientLocale()
    {
        Map<String, String> allTranslations = FallbackTranslations.getAll();

        try
        {
            // Each lookup tries the first field name and falls back to the second only on
            // NoSuchFieldException; any other failure goes to the outer catch and skips the rest
            // of this block.
            java.lang.reflect.Field instField = null;
            try
            {
                instField = net.minecraft.util.text.translation.LanguageMap.class.getDeclaredField("instance");
            }
            catch (NoSuchFieldException e)
            {
                instField = net.minecraft.util.text.translation.LanguageMap.class.getDeclaredField("field_74817_a");
            }

            // The field is private, so access must be opened before get, and the static field is
            // read with a null target.
            instField.setAccessible(true);
            net.minecraft.util.text.translation.LanguageMap langMap = (net.minecraft.util.text.translation.LanguageMap)
                    instField.get(null);

            if (langMap != null)
            {
                java.lang.reflect.Field mapField = null;
                try
                {
                    mapField = net.minecraft.util.text.translation.LanguageMap.class.getDeclaredField("languageList");
                }
                catch (NoSuchFieldException e)
                {
                    mapField = net.minecraft.util.text.translation.LanguageMap.class.getDeclaredField("field_74816_c");
                }

                if (mapField != null)
                {
                    mapField.setAccessible(true);
                    @SuppressWarnings("unchecked")
                    Map<String, String> langList = (Map<String, String>) mapField.get(langMap);
                    // putAll replaces the value of any key already present, so a fallback entry
                    // overrides what the language map had loaded for that key.
                    if (langList != null)
                        langList.putAll(allTranslations);
                }
            }
        }
        catch (Throwable ignored)
        {
        }

        // A separate try block lets the I18n locale update run even when the LanguageMap step
        // threw.
        try
        {
            java.lang.reflect.Field localeField = null;
            try
            {
                localeField = net.minecraft.client.resources.I18n.class.getDeclaredField("i18nLocale");
            }
            catch (NoSuchFieldException e)
            {
                localeField = net.minecraft.client.resources.I18n.class.getDeclaredField("field_135054_a");
            }

            if (localeField != null)
            {
                localeField.setAccessible(true);
                // The locale comes from a static field; if it is null, no locale has been set up
                // yet and nothing is merged.
                net.minecraft.client.resources.Locale locale = (net.minecraft.client.resources.Locale)
                        localeField.get(null);

                if (locale != null)
                {
                    java.lang.reflect.Field propField = null;
                    try
                    {
                        propField = net.minecraft.client.resources.Locale.class.getDeclaredField("properties");
                    }
                    catch (NoSuchFieldException e)
                    {
                        propField = net.minecraft.client.resources.Locale.class.getDeclaredField("field_135032_a");
                    }

                    if (propField != null)
                    {
                        propField.setAccessible(true);
                        @SuppressWarnings("unchecked")
                        Map<String, String> properties = (Map<String, String>) propField.get(locale);
                        // Same overwrite rule as above: existing keys take the fallback value.
                        if (properties != null)
                            properties.putAll(allTranslations);
                    }
                }
            }
        }
        catch (Throwable ignored)
        {
        }
    }
}
