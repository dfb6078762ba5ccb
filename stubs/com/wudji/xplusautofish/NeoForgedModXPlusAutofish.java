// Stand-in for X+ Autofish's NeoForge mod: its config, read at start and saved as JSON, and its ticked scheduler.
package com.wudji.xplusautofish;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.wudji.xplusautofish.config.Config;
import com.wudji.xplusautofish.scheduler.AutofishScheduler;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;

public class NeoForgedModXPlusAutofish {
    private static final Gson GSON = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().setPrettyPrinting().create();
    private static NeoForgedModXPlusAutofish instance;
    private final Path configFile;
    private final Config config;
    private final XPlusAutofish autofish;

    public NeoForgedModXPlusAutofish(Path configDir) throws IOException {
        configFile = configDir.resolve("autofish.json");
        config = Files.exists(configFile) ? GSON.fromJson(Files.readString(configFile), Config.class) : new Config();
        AutofishScheduler scheduler = new AutofishScheduler();
        autofish = new XPlusAutofish(scheduler);
        NeoForge.EVENT_BUS.addListener(ClientTickEvent.Post.class, event -> scheduler.tick());
        instance = this;
    }

    public static NeoForgedModXPlusAutofish getInstance() {
        return instance;
    }

    public Config getConfig() {
        return config;
    }

    public XPlusAutofish getAutofish() {
        return autofish;
    }

    public void saveConfig() {
        try {
            Files.createDirectories(configFile.getParent());
            Files.writeString(configFile, GSON.toJson(config));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
