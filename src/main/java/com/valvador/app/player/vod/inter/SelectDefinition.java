package com.valvador.app.player.vod.inter;

/**
 * Definition picked in SelectDefinitionDialog: its label and the player's definition value.
 */
public interface SelectDefinition {
    void selectedDefinition(String key, int definition);
}
