/*
 * Lets Mod Menu open NeverJumpConfigScreen, passing the screen it is opened from as the parent to
 * return to.
 */
package com.brarorel.neverjump.client;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public final class NeverJumpModMenu implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return NeverJumpConfigScreen::new;
    }
}
