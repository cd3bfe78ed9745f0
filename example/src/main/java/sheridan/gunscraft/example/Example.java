/*
 * Drives the mod through a full run: it loads the mod through ModLoader, prints the gunscraft
 * entries of four Forge registries, optionally runs data generation, then starts a server, logs in
 * one player and runs six demo methods in a fixed order before stopping. Each demo builds item
 * stacks, puts them in the player's main hand, presses key mappings, clicks widgets or sends
 * packets, advances the game with loader.tick and prints what changed. All demos share one player
 * and one world, so inventory contents, placed blocks and open screens left by one demo are what
 * the next one starts from.
 */
package sheridan.gunscraft.example;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import com.mojang.blaze3d.vertex.BufferUploader;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

import sheridan.gunscraft.Gunscraft;
import sheridan.gunscraft.blocks.ModBlocks;
import sheridan.gunscraft.blocks.VendingMachine;
import sheridan.gunscraft.events.ClientEvents;
import sheridan.gunscraft.items.Cash;
import sheridan.gunscraft.items.ModItems;
import sheridan.gunscraft.items.ammos.GenericAmmo;
import sheridan.gunscraft.items.attachments.util.newSys.AttachmentsHandler;
import sheridan.gunscraft.items.guns.BoltActionGun;
import sheridan.gunscraft.items.guns.GenericGun;
import sheridan.gunscraft.network.PacketHandler;
import sheridan.gunscraft.network.packets.NewSetAttachmentPacket;

/**
 * Plays Forge's part for the mod, as a launcher would: loads it, fires its lifecycle and registry events,
 * starts a single-player world and logs a player in, then shows a few of the mod's jobs.
 * Arguments (both optional): [data-pack folder] [data-generation output folder], as Forge's server and data runs take them.
 */
public class Example {

    public static void main(String[] args) throws IOException {
        ModLoader loader = ModLoader.load(Gunscraft.class);
        System.out.println("Loaded mod " + loader.getModId() + " (" + loader.getMod().getClass().getName() + ")");
        // Each registry's keys are kept only when m_135827_ returns the string gunscraft, so only
        // entries in the mod's own namespace are counted and listed.
        print("items", ForgeRegistries.ITEMS.getKeys().stream().filter(k -> k.m_135827_().equals("gunscraft")).toList());
        print("blocks", ForgeRegistries.BLOCKS.getKeys().stream().filter(k -> k.m_135827_().equals("gunscraft")).toList());
        print("entities", ForgeRegistries.ENTITY_TYPES.getKeys().stream().filter(k -> k.m_135827_().equals("gunscraft")).toList());
        print("sounds", ForgeRegistries.SOUND_EVENTS.getKeys().stream().filter(k -> k.m_135827_().equals("gunscraft")).toList());

        if (args.length > 1) { // Forge's data run: the mod's GatherDataEvent providers write into the folder
            loader.gatherData(Path.of(args[1]));
            // Files.walk lists everything under the output folder, including files that were
            // already there before this run; the try-with-resources closes the stream, which
            // Files.walk needs so it can release its directory handles.
            try (Stream<Path> files = Files.walk(Path.of(args[1]))) {
                files.filter(Files::isRegularFile).forEach(file -> System.out.println("Data generation wrote " + file));
            }
        }
        // When a first argument is given, it is passed as the only data-pack folder; with no
        // arguments the server gets an empty array. Data generation above always runs before the
        // server exists.
        loader.startServer(args.length > 0 ? new Path[]{Path.of(args[0])} : new Path[0]);
        ServerPlayer player = loader.login("Dev");
        System.out.println("Player " + player.m_7755_().getString() + " joined the single-player world");
        // One tick runs before the first demo, so every demo starts from a world that has advanced
        // at least once.
        loader.tick();
        // The order matters because state carries over: showAttachments leaves items in the
        // inventory that showVending starts from, and showData places its wall after the vending
        // machine is already in the world.
        showGuns(loader, player);
        showBoltAndShotgun(loader, player);
        showRender(loader, player);
        showAttachments(loader, player);
        showVending(loader, player);
        showData(loader, player);
        loader.stopServer();
    }

    static void showGuns(ModLoader loader, ServerPlayer player) {
        GenericGun pistol = (GenericGun) ModItems.PISTOL_9_MM.get();
        ItemStack gun = new ItemStack(pistol);
        // The gun starts with 3 rounds, so both the shot and the reload change a visible count.
        pistol.setAmmoLeft(gun, 3);
        player.m_21008_(InteractionHand.MAIN_HAND, gun);
        GenericAmmo ammo = (GenericAmmo) ModItems.PISTOL_AMMO_PROVIDER.get();
        ItemStack box = new ItemStack(ammo);
        // The provider box is placed through m_6836_ at the index from m_36050_. Its points are
        // printed before and after the reload, so the two counts can be compared.
        player.m_150109_().m_6836_(player.m_150109_().m_36050_(), box);
        Mob target = new Mob(EntityType.f_20501_, player.m_9236_());
        // The target's position is m_20154_ passed through m_82490_ with 8, added to the player's
        // m_20182_; the printout calls this 8 blocks ahead.
        Vec3 at = player.m_20182_().m_82549_(player.m_20154_().m_82490_(8));
        target.m_6034_(at.f_82479_, at.f_82480_, at.f_82481_);
        player.m_9236_().m_7967_(target);
        loader.tick();
        System.out.println("Gun: pistol_9mm, ammo " + pistol.getAmmoLeft(gun) + " / " + pistol.getMagSize(gun) + ", provider points " + ammo.getAmmoLeft(box) + ", zombie 8 blocks ahead, health " + target.m_21223_());
        // Firing goes through the attack key mapping instead of a direct method call, so the mod's
        // own input handling decides what happens. The key is held for exactly one tick, and five
        // more ticks pass before ammo and health are read.
        KeyMapping attack = Minecraft.m_91087_().f_91066_.f_92096_;
        attack.press();
        loader.tick();
        attack.release();
        loader.tick(5);
        System.out.println("Fired: ammo " + pistol.getAmmoLeft(gun) + ", zombie health " + target.m_21223_());
        // Reload is also key-driven; after the key is released, the loop waits getBaseReloadLength
        // ticks, so the printout comes after a reload of that length has had time to finish.
        ClientEvents.RELOAD.press();
        loader.tick();
        ClientEvents.RELOAD.release();
        loader.tick(pistol.getBaseReloadLength(gun));
        System.out.println("Reloaded: ammo " + pistol.getAmmoLeft(gun) + ", provider points " + ammo.getAmmoLeft(box));
    }

    static void showBoltAndShotgun(ModLoader loader, ServerPlayer player) {
        BoltActionGun awp = (BoltActionGun) ModItems.AWP.get();
        ItemStack rifle = new ItemStack(awp);
        awp.setAmmoLeft(rifle, 5);
        player.m_21008_(InteractionHand.MAIN_HAND, rifle);
        loader.tick();
        KeyMapping attack = Minecraft.m_91087_().f_91066_.f_92096_;
        // Fire is pressed twice in a row, one tick each, so the second press comes right after the
        // first. The printed ammo and getNeedChamber after each press show whether the second
        // press fired.
        for (int i = 0; i < 2; i++) {
            attack.press();
            loader.tick();
            attack.release();
            System.out.println("AWP fire pressed: ammo " + awp.getAmmoLeft(rifle) + ", needs chambering " + awp.getNeedChamber(rifle));
        }
        // Advancing by chamberLength ticks and then reading getNeedChamber shows the chambering
        // state after exactly that delay, before the third press.
        loader.tick(awp.chamberLength);
        System.out.println("AWP after " + awp.chamberLength + " ticks: needs chambering " + awp.getNeedChamber(rifle));
        attack.press();
        loader.tick();
        attack.release();
        System.out.println("AWP fired again: ammo " + awp.getAmmoLeft(rifle));
        GenericGun xm = (GenericGun) ModItems.XM1014.get();
        ItemStack shotgun = new ItemStack(xm);
        player.m_21008_(InteractionHand.MAIN_HAND, shotgun);
        // The shotgun is a fresh stack, and a shotgun ammo provider is added to the inventory
        // before the reload key is pressed.
        player.m_150109_().m_6836_(player.m_150109_().m_36050_(), new ItemStack(ModItems.SHOTGUN_AMMO_PROVIDER.get()));
        loader.tick();
        System.out.println("XM1014: ammo " + xm.getAmmoLeft(shotgun) + " / " + xm.getMagSize(shotgun) + ", reload key pressed");
        ClientEvents.RELOAD.press();
        loader.tick();
        ClientEvents.RELOAD.release();
        // The loop ticks 120 times and prints only when the ammo count differs from the last value
        // seen, which starts at 0, so each shell load is reported once along with its tick. For
        // example, counts 0, 0, 1, 1, 2 over ticks 1 to 5 print at ticks 3 and 5. If the magazine
        // already holds shells, tick 1 prints that count.
        for (int t = 1, ammo = 0; t <= 120; t++) {
            loader.tick();
            if (xm.getAmmoLeft(shotgun) != ammo) {
                ammo = xm.getAmmoLeft(shotgun);
                System.out.println("XM1014 shell in at tick " + t + ": ammo " + ammo);
            }
        }
    }

    static void showRender(ModLoader loader, ServerPlayer player) {
        ItemStack gun = new ItemStack(ModItems.M4A1.get());
        // The compensator goes in through the handler's unique muzzle slot before the stack is put
        // in the hand, so the frame below draws it as installed.
        AttachmentsHandler.INSTANCE.searchUniqueSlot(gun, "muzzle").install(player, gun, "gunscraft:compensator");
        ((GenericGun) gun.m_41720_()).setAmmoLeft(gun, 30);
        player.m_21008_(InteractionHand.MAIN_HAND, gun);
        loader.tick();
        Minecraft minecraft = Minecraft.m_91087_();
        MultiBufferSource.BufferSource buffers = minecraft.m_91269_().m_110104_();
        // Both draw logs are cleared right before the frame, so the listing below holds only what
        // renderFrame(0f) drew.
        buffers.clearDrawn();
        BufferUploader.clearDrawn();
        minecraft.renderFrame(0f);
        System.out.println("Frame, first person, holding an M4A1 with a compensator (the gun's own model is a blank placeholder):");
        for (MultiBufferSource.Batch batch : buffers.drawn()) {
            // The regex takes the text after "texture[" up to the first "(" in the render type's
            // string; for example, "texture[gunscraft:textures/a.png(blur" yields
            // "gunscraft:textures/a.png". Render types with no such text are printed whole.
            Matcher texture = Pattern.compile("texture\\[([^(]+)").matcher(batch.renderType().toString());
            System.out.println("  " + (texture.find() ? texture.group(1) : batch.renderType()) + ": " + batch.vertices().size() + " vertices");
        }
        BufferUploader.drawn().forEach(draw -> System.out.println("  crosshair: " + draw.vertices().size() + " vertices"));
        System.out.println("  HUD: " + minecraft.f_91063_.lastGuiGraphics().strings());
    }

    static void showAttachments(ModLoader loader, ServerPlayer player) {
        GenericGun m4 = (GenericGun) ModItems.M4A1.get();
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(m4));
        // items and slots are parallel arrays: step i installs items[i] into slots[i]. The final
        // null entry is paired with "mag" and removes the expansion magazine installed in step 0.
        Item[] items = {ModItems.AR_EXPANSION_MAG.get(), ModItems.AR_RAILED_HANDGUARD.get(), ModItems.GRIP.get(), null};
        String[] slots = {"mag", "handguard", "lower_grip", "mag"};
        // Only the first three items are given to the player, because the null entry has no stack.
        for (int i = 0; i < 3; i++) {
            player.m_36356_(new ItemStack(items[i]));
        }
        ClientEvents.OPEN_ATTACHMENTS.press();
        loader.tick();
        ClientEvents.OPEN_ATTACHMENTS.release();
        System.out.println("Open-attachments key: " + Minecraft.m_91087_().f_91080_.getClass().getSimpleName());
        for (int i = 0; i < items.length; i++) {
            int index = -1;
            // The scan keeps the f_40219_ of the last menu slot that holds the item, so when
            // several slots match, the last one wins. index stays -1 for the null entry or when no
            // slot holds the item.
            for (Slot slot : player.f_36096_.f_38839_) {
                index = items[i] != null && slot.m_7993_().m_41720_() == items[i] ? slot.f_40219_ : index;
            }
            // For the removal step, AttachmentsHandler.EMPTY_ID is sent in place of a registry id.
            String id = items[i] == null ? AttachmentsHandler.EMPTY_ID : ForgeRegistries.ITEMS.getKey(items[i]).toString();
            // The change is requested through the same packet a client sends, and one tick
            // follows, so the magazine size printed next reflects the server's handling of it.
            PacketHandler.simpleChannel.sendToServer(new NewSetAttachmentPacket(id, slots[i], index));
            loader.tick();
            System.out.println((id.isEmpty() ? "Removed from " : "Installed " + id + " on ") + slots[i] + ": magazine size " + m4.getMagSize(player.m_21205_()));
            CompoundTag map = AttachmentsHandler.INSTANCE.getAttachmentsMap(player.m_21205_());
            for (String name : map.m_128431_()) {
                CompoundTag children = map.m_128469_(name).m_128469_("child");
                // The map is dumped only after step 2 (the grip), when mag, handguard and grip
                // have all been installed. The child slots of each entry are listed only when its
                // child tag is not m_128456_.
                if (i == 2) {
                    System.out.println("  slot " + name + " = '" + map.m_128469_(name).m_128461_("attachment_id") + "'"
                            + (children.m_128456_() ? "" : ", child slots: " + children.m_128431_().stream().map(c -> c + " = '" + children.m_128469_(c).m_128461_("attachment_id") + "'").toList()));
                }
            }
        }
        Minecraft.m_91087_().f_91080_.m_7379_();
        loader.tick();
    }

    static void showVending(ModLoader loader, ServerPlayer player) {
        player.m_150109_().m_6211_();
        player.m_36356_(new ItemStack(ModItems.CASH.get()));
        // The machine is placed at (0, 64, 2) and used through loader.useBlock, which reaches
        // VendingMachine.m_6227_ and opens the menu only when the config allows it. The three
        // ticks that follow come before the current screen is read.
        BlockPos pos = new BlockPos(0, 64, 2);
        player.m_9236_().m_7731_(pos, ModBlocks.VENDING_MACHINE.get().m_49966_(), 3);
        loader.tick();
        loader.useBlock(pos, InteractionHand.MAIN_HAND);
        loader.tick(3);
        Screen screen = Minecraft.m_91087_().f_91080_;
        System.out.println("Vending machine used: " + screen.getClass().getSimpleName() + "; inventory " + player.m_150109_().f_35974_.stream().filter(s -> !s.m_41619_()).toList() + ", assets " + Cash.getTotalAsset(player));
        for (int widget : new int[]{5, 3, 5, 15}) { // + first weapon (pistol_9mm), ammo tab, + first ammo (pistol ammo provider), settle
            AbstractWidget button = (AbstractWidget) screen.m_6702_().get(widget);
            // Each click lands 4 pixels right and 4 pixels down from the widget's
            // m_252754_/m_252907_ corner. The widget list is fetched again for every index, and
            // one tick runs after each click before the next lookup.
            screen.m_6375_(button.m_252754_() + 4, button.m_252907_() + 4, 0);
            loader.tick();
        }
        loader.tick();
        // A frame is rendered so that lastGuiGraphics holds the screen's current text. Only
        // strings shaped as digits, " / ", digits are kept, such as "120 / 35".
        Minecraft.m_91087_().renderFrame(0f);
        System.out.println("Bought: inventory " + player.m_150109_().f_35974_.stream().filter(s -> !s.m_41619_()).toList() + ", assets " + Cash.getTotalAsset(player)
                + ", screen shows assets / cart " + Minecraft.m_91087_().f_91063_.lastGuiGraphics().strings().stream().filter(s -> s.matches("\\d+ / \\d+")).toList());
        screen.m_7379_();
        loader.tick();
    }

    static void showData(ModLoader loader, ServerPlayer player) {
        // list.get(0) requires every category to hold at least one product.
        VendingMachine.products.forEach((category, list) -> System.out.println("Client's vending " + category + ": " + list.size() + " products, first "
                + ForgeRegistries.ITEMS.getKey(list.get(0).item) + " at " + list.get(0).price));
        GenericGun akm = (GenericGun) ModItems.AKM.get();
        System.out.println("AKM stats: magazine " + akm.properties.baseMagSize + ", damage " + akm.properties.projectileData.baseDamage);
        // The wall's centre is m_20154_ passed through m_82490_ with 4, added to m_146892_ and
        // turned into a block position by m_274561_. The loops then fill x-2..x+2 and y-2..y+2 at
        // the centre's z; for example, a centre of (0, 65, 4) fills x -2..2 and y 63..67 at z 4.
        Vec3 at = player.m_146892_().m_82549_(player.m_20154_().m_82490_(4));
        BlockPos wall = BlockPos.m_274561_(at.f_82479_, at.f_82480_, at.f_82481_);
        for (int x = -2; x <= 2; x++) {
            for (int y = -2; y <= 2; y++) {
                player.m_9236_().m_46597_(new BlockPos(wall.m_123341_() + x, wall.m_123342_() + y, wall.m_123343_()), Blocks.f_50069_.m_49966_());
            }
        }
        ItemStack gun = new ItemStack(akm);
        akm.setAmmoLeft(gun, 30);
        player.m_21008_(InteractionHand.MAIN_HAND, gun);
        loader.tick();
        List<Particle> particles = Minecraft.m_91087_().f_91061_.particles();
        // The particle list is cleared right before firing. After the one-tick press and two more
        // ticks, it holds only the particles added during those ticks.
        particles.clear();
        KeyMapping attack = Minecraft.m_91087_().f_91066_.f_92096_;
        attack.press();
        loader.tick();
        attack.release();
        loader.tick(2);
        System.out.println("AKM shot at a stone wall 4 blocks ahead: " + particles.size() + " bullet-hit particles on the client, first: " + particles.stream().findFirst().orElse(null));
    }

    private static void print(String what, java.util.List<?> keys) {
        System.out.println("Registered " + keys.size() + " " + what + ": " + keys);
    }
}
