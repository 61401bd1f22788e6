// Stand-in for the host game framework's ModuleContext (not served), handed to a module in onInit.
package core.main;

public class ModuleContext {}
