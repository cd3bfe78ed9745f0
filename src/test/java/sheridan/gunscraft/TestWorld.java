package sheridan.gunscraft;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.vertex.BufferUploader;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fml.ModLoader;

import sheridan.gunscraft.items.attachments.util.newSys.AttachmentsHandler;
import sheridan.gunscraft.items.attachments.util.newSys.GuiSlot;

/** Boots the mod once per JVM as the example does, and starts a fresh single-player world per test. */
public final class TestWorld {

    private TestWorld() {
    }

    public static ModLoader loader() {
        // Every helper here goes through this; start() begins a new server on it.
        return ModLoader.load(Gunscraft.class);
    }

    /** A new world (with the given data packs) and a logged-in player; returns the server side of the player. */
    public static ServerPlayer start(Path... dataPacks) {
        ModLoader loader = loader();
        loader.startServer(dataPacks);
        // The login returns the server side; client() gives the local side.
        return loader.login("Tester");
    }

    public static LocalPlayer client() {
        return Minecraft.m_91087_().f_91074_;
    }

    public static void tick(int n) {
        loader().tick(n);
    }

    /** Renders a frame; the slot icons the open attachment screen drew (GuiSlot.renderIcon), by slot name. */
    public static Map<String, BufferUploader.Draw> slotIcons() {
        // Cleared first, so only this frame's icons are collected.
        BufferUploader.clearDrawn();
        Minecraft.m_91087_().renderFrame(0f);
        List<BufferUploader.Draw> icons = BufferUploader.drawn().stream()
                .filter(d -> d.shader() == GameRenderer.m_172820_() && String.valueOf(d.texture()).contains("icon/attachment_")).toList();
        List<GuiSlot> slots = AttachmentsHandler.INSTANCE.getGuiContext(client().m_21205_()).allSlots().stream().filter(s -> s.slotTag.selectable()).toList();
        Map<String, BufferUploader.Draw> byName = new HashMap<>();
        // Icons are paired with selectable slots by order, so they must be drawn in allSlots
        // order; more icons than slots throws.
        for (int i = 0; i < icons.size(); i++) {
            byName.put(slots.get(i).slotTag.getSlotName(), icons.get(i));
        }
        return byName;
    }
}
