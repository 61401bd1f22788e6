// Stand-in for the host game framework's ModuleLifecycle (not served): it calls onInit on loading
// the module.
package com.bytedance.ttgame.framework.module.spi;

import core.main.ModuleContext;

public interface ModuleLifecycle {
  void onInit(ModuleContext context);
}
