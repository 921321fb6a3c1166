// Stand-in for Bukkit's PluginManager and plug-in loader.
package org.bukkit.plugin;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.*;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	public final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
	private final List<Listener> listeners = new ArrayList<>();

	public JavaPlugin getPlugin(String name) { return plugins.get(name); }
	/**
	 * Only clears the flag; Bukkit also calls onDisable and drops the plug-in's listeners and
	 * tasks.
	 */
	public void disablePlugin(JavaPlugin plugin) { plugin.enabled = false; }
	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }
	/**
	 * Only public handler methods are found here; Bukkit also registers declared private ones.
	 */
	public void callEvent(Object event) throws ReflectiveOperationException {
		for(EventPriority priority : EventPriority.values()) {
			for(Listener listener : listeners) {
				for(Method method : listener.getClass().getMethods()) {
					EventHandler handler = method.getAnnotation(EventHandler.class);
					if(handler != null && handler.priority() == priority && method.getParameterTypes()[0].isInstance(event)) {
						method.invoke(listener, event);
					}
				}
			}
		}
	}
	// As on a server, each load has a class loader of its own, so statics start anew.
	public JavaPlugin loadPlugin(File folder) throws Exception {
		YamlConfiguration description = YamlConfiguration.loadConfiguration(new File(folder, "plugin.yml"));
		String main = description.getString("main");
		String pluginPackage = main.substring(0, main.lastIndexOf('.') + 1);
		ClassLoader loader = new URLClassLoader(new URL[] { folder.toURI().toURL() }, getClass().getClassLoader()) {
			@Override
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				if(!name.startsWith(pluginPackage)) return super.loadClass(name, resolve);
				Class<?> loaded = findLoadedClass(name);
				return loaded != null ? loaded : findClass(name);
			}
		};
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(main).getDeclaredConstructor().newInstance();
		plugin.description = description;
		plugins.put(description.getString("name"), plugin);
		plugin.enabled = true;
		plugin.onLoad();
		if(plugin.enabled) plugin.onEnable();
		return plugin;
	}
}
