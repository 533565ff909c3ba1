package com.priroren.stock.mvs.service

/**
 * The skin (day/night theme) manager is SkinSwitcher; screens that ask for it as ThemeManager get
 * the same Koin definition.
 */
typealias ThemeManager = SkinSwitcher
