// Stand-in for Ars Nouveau's ServerConfig: mana per glyph.
package com.hollingsworth.arsnouveau.setup.config;

import java.util.concurrent.atomic.AtomicInteger;

public class ServerConfig { public static final AtomicInteger GLYPH_MAX_BONUS = new AtomicInteger(2); }
