/*
 * Stores the ModuleContext handed to this module at init in a static field for other code to read.
 */
package com.bytedance.ttgame.module.ad

import com.bytedance.ttgame.framework.module.spi.ModuleLifecycle
import core.main.ModuleContext

class Lifecycle : ModuleLifecycle {

    companion object {
        /**
         * Exposed to Java as a plain static field; it stays null until onInit runs.
         */
        @JvmField
        var moduleContext: ModuleContext? = null
    }

    override fun onInit(subModuleContext: ModuleContext) {
        moduleContext = subModuleContext
    }

}
