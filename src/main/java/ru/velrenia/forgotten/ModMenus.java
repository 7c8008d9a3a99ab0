/*
 * Registers one menu type, memory, through a deferred register tied to the mod id; MENUS must be
 * attached to the mod event bus for it to exist.
 */
package ru.velrenia.forgotten;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenus {
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, ForgottenPlayerMod.MODID);
    /**
     * IForgeMenuType.create builds MemoryMenu with extra buffer data sent on opening.
     */
    public static final RegistryObject<MenuType<MemoryMenu>> MEMORY = MENUS.register("memory", () -> IForgeMenuType.create(MemoryMenu::new));
}
