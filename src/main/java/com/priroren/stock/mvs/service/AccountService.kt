package com.priroren.stock.mvs.service

/**
 * The "my" tab's account service is MyFragmentService; screens that ask for it as AccountService
 * get the same Koin definition.
 */
typealias AccountService = MyFragmentService
