// Stand-in for Bukkit's YamlConfiguration.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try(Reader reader = Files.newBufferedReader(file.toPath())) {
			Object root = new Yaml().load(reader);
			if(root instanceof Map) config.root = (Map<?, ?>) root;
		}catch(IOException e) {}
		return config;
	}
}
