/*
 * Drives the attachment menu end to end in a test world. Each test starts a fresh player holding
 * an M4A1 through open, then clicks slot icons, menu slots and buttons, or sends the screen's
 * packet directly to see what the server refuses. The player and screen live in static fields that
 * open replaces, so the other helpers need open to have run first. Results are read from the held
 * gun's slot tags and stats, from the menu's slots and from the client player's copy of the gun.
 */
package sheridan.gunscraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.mojang.blaze3d.vertex.BufferBuilder;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

import sheridan.gunscraft.container.NewAttachmentMenu;
import sheridan.gunscraft.events.ClientEvents;
import sheridan.gunscraft.items.ModItems;
import sheridan.gunscraft.items.attachments.util.newSys.AttachmentsHandler;
import sheridan.gunscraft.items.attachments.util.newSys.SlotTag;
import sheridan.gunscraft.items.guns.GenericGun;
import sheridan.gunscraft.network.PacketHandler;
import sheridan.gunscraft.network.packets.NewSetAttachmentPacket;
import sheridan.gunscraft.screen.NewAttachmentScreen;
import sheridan.gunscraft.screen.utils.EasyButton;

class AttachmentsTest {

    static {
        // Static initializers run in source order, so this runs before m4 below looks up its item.
        TestWorld.loader();
    }

    private static final GenericGun m4 = (GenericGun) ModItems.M4A1.get();
    private static ServerPlayer player;
    private static NewAttachmentScreen screen;

    // holds an M4A1, carries the items, opens the attachment menu with the open-attachments key
    private static void open(Item... items) {
        player = TestWorld.start();
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(m4));
        for (Item item : items) {
            player.m_36356_(new ItemStack(item));
        }
        TestWorld.tick(1);
        ClientEvents.OPEN_ATTACHMENTS.press();
        TestWorld.tick(1);
        ClientEvents.OPEN_ATTACHMENTS.release();
        // The screen is read after the key is released and a tick has passed; the cast throws if
        // the key opened anything else.
        screen = (NewAttachmentScreen) Minecraft.m_91087_().f_91080_;
        TestWorld.tick(1);
    }

    /**
     * Screen coordinates of the menu's top-left corner, used to turn slot positions into click
     * points.
     */
    private static double left() {
        return (screen.f_96543_ - screen.getXSize()) / 2;
    }

    private static double top() {
        return (screen.f_96544_ - screen.getYSize()) / 2;
    }

    // clicks the slot's icon where a frame of the screen's gun preview drew it; the next frame draws it selected
    private static void chooseSlot(String name) {
        List<BufferBuilder.Vertex> icon = TestWorld.slotIcons().get(name).vertices();
        // Clicks the midpoint of icon corners 0 and 2, e.g. (100, 50) and (116, 66) give (108,
        // 58).
        screen.m_6375_((icon.get(0).x() + icon.get(2).x()) / 2, (icon.get(0).y() + icon.get(2).y()) / 2, 0);
        assertTrue(TestWorld.slotIcons().get(name).texture().m_135815_().contains("selected"));
    }

    private static int menuSlot(Item item) {
        for (Slot slot : screen.m_6262_().f_38839_) {
            // Display-only slots are skipped, so a match is a slot the player can take the item
            // from. -1 means no such slot, which tests use to show an item was used up or has not
            // come back.
            if (!(slot instanceof NewAttachmentMenu.JustLookSlot) && slot.m_7993_().m_41720_() == item) {
                return slot.f_40219_;
            }
        }
        return -1;
    }

    private static void chooseItem(Item item) {
        // The item must be present, since an index of -1 makes get throw. The click lands 8 pixels
        // in from the slot's corner.
        Slot slot = screen.m_6262_().f_38839_.get(menuSlot(item));
        screen.m_6375_(left() + slot.f_40220_ + 8, top() + slot.f_40221_ + 8, 0);
    }

    // 2: install, 3: uninstall
    private static EasyButton button(int index) {
        return (EasyButton) screen.m_6702_().get(index);
    }

    private static void press(int index) {
        // Waits two ticks before clicking, the same wait the uninstall test uses before reading a
        // button's state, and one tick after before callers inspect the gun.
        TestWorld.tick(2);
        screen.m_6375_(button(index).m_252754_() + 8, button(index).m_252907_() + 8, 0);
        TestWorld.tick(1);
    }

    private static void install(String slot, Item item) {
        chooseSlot(slot);
        chooseItem(item);
        press(2);
    }

    private static ItemStack gun() {
        return player.m_21205_();
    }

    private static SlotTag slot(String name) {
        return AttachmentsHandler.INSTANCE.searchUniqueSlot(gun(), name);
    }

    // what the screen sends; null: uninstall
    private static void send(Item item, String slot) {
        // Bypasses the screen, so these tests observe the server's own checks; an uninstall sends
        // EMPTY_ID with index -1.
        String id = item == null ? AttachmentsHandler.EMPTY_ID : ForgeRegistries.ITEMS.getKey(item).toString();
        PacketHandler.simpleChannel.sendToServer(new NewSetAttachmentPacket(id, slot, item == null ? -1 : menuSlot(item)));
        TestWorld.tick(1);
    }

    @Test
    void openKeyShowsTheMenuWithSlotsAndSuitableAttachments() {
        open(ModItems.AR_EXPANSION_MAG.get());
        assertTrue(player.f_36096_ instanceof NewAttachmentMenu);
        chooseSlot("mag");
        // The carried expansion mag appears first among the attachments listed for the chosen
        // slot.
        assertEquals(ModItems.AR_EXPANSION_MAG.get(), screen.m_6262_().suitableAttachmentsShow.m_8020_(0).m_41720_());
    }

    @Test
    void anItemPickedUpInTheScreenComesBackWhenItCloses() {
        open(ModItems.RED_DOT.get());
        chooseItem(ModItems.RED_DOT.get());
        TestWorld.tick(1);
        assertEquals(ModItems.RED_DOT.get(), player.f_36096_.m_142621_().m_41720_());
        // 256 is the GLFW escape key code; closing the screen returns the item held on the cursor,
        // leaving exactly one in the inventory.
        screen.m_7933_(256, 0, 0);
        TestWorld.tick(1);
        assertEquals(1, TestWorld.client().m_150109_().m_18947_(ModItems.RED_DOT.get()));
    }

    @Test
    void installChangesTheGunUsesTheItemAndUnlocksKeyedSlots() {
        open(ModItems.AR_EXPANSION_MAG.get(), ModItems.AR_RAILED_HANDGUARD.get(), ModItems.GRIP.get());
        install("mag", ModItems.AR_EXPANSION_MAG.get());
        // The expansion mag adds 10 rounds to the base size and leaves the menu. lower_grip stays
        // locked until a handguard is installed.
        assertEquals(m4.properties.baseMagSize + 10, m4.getMagSize(gun()));
        assertEquals(-1, menuSlot(ModItems.AR_EXPANSION_MAG.get()));
        assertFalse(slot("lower_grip").selectable());
        install("handguard", ModItems.AR_RAILED_HANDGUARD.get());
        install("lower_grip", ModItems.GRIP.get());
        assertEquals("gunscraft:grip", slot("lower_grip").getTag().m_128461_("attachment_id"));
        // The grip leaves 85% of the base upward recoil, and the client player's gun reports the
        // same mag size as the server's.
        assertEquals(m4.properties.recoilUp * 0.85f, m4.getRecoilUp(gun()), 1e-4);
        assertEquals(m4.getMagSize(gun()), m4.getMagSize(TestWorld.client().m_21205_()));
    }

    @Test
    void uninstallRevertsAndGivesTheItemBack() {
        open(ModItems.GRIP.get(), ModItems.AR_RAILED_HANDGUARD.get());
        install("handguard", ModItems.AR_RAILED_HANDGUARD.get());
        install("lower_grip", ModItems.GRIP.get());
        chooseSlot("handguard");
        TestWorld.tick(2);
        // While a grip sits on lower_grip, the handguard's uninstall button is prevented and
        // inactive.
        assertTrue(button(3).prevented);
        assertFalse(button(3).f_93623_);
        chooseSlot("lower_grip");
        press(3);
        assertTrue(slot("lower_grip").isEmpty());
        assertEquals(m4.properties.recoilUp, m4.getRecoilUp(gun()), 1e-4);
        chooseSlot("handguard");
        press(3);
        assertTrue(slot("handguard").isEmpty());
        // Removing the handguard locks lower_grip again, and both items return to non-display menu
        // slots.
        assertFalse(slot("lower_grip").selectable());
        assertTrue(menuSlot(ModItems.GRIP.get()) >= 0 && menuSlot(ModItems.AR_RAILED_HANDGUARD.get()) >= 0);
    }

    @Test
    void aimingThroughAScopeSlowsTheMouse() {
        open(ModItems.SCOPE_X4.get());
        install("sight", ModItems.SCOPE_X4.get());
        screen.m_7933_(256, 0, 0);
        Minecraft mc = Minecraft.m_91087_();
        double sensitivity = mc.f_91066_.m_231964_().m_231551_();
        mc.f_91066_.f_92095_.press();
        TestWorld.tick(30);
        // After 30 ticks of aiming through the x4 scope, sensitivity is a quarter of its start
        // value, e.g. 0.5 becomes 0.125; releasing restores it.
        assertEquals(sensitivity / 4, mc.f_91066_.m_231964_().m_231551_(), 1e-6);
        mc.f_91066_.f_92095_.release();
        TestWorld.tick(30);
        assertEquals(sensitivity, mc.f_91066_.m_231964_().m_231551_(), 1e-6);
        // aiming stops on another gun: the scope still gives the sensitivity and the shake back
        mc.f_91066_.f_92095_.press();
        TestWorld.tick(30);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.AKM.get()));
        TestWorld.tick(1);
        mc.f_91066_.f_92095_.release();
        TestWorld.tick(30);
        assertEquals(sensitivity, mc.f_91066_.m_231964_().m_231551_(), 1e-6);
        assertEquals(1f, Clients.cameraRecoilShakeAnimationScale);
    }

    @Test
    void serverRefusesWrongIdLockedSlotFilledChildrenAndAMagOffTakesItsRounds() {
        open(ModItems.GRIP.get(), ModItems.AR_RAILED_HANDGUARD.get(), ModItems.AR_EXPANSION_MAG.get());
        // Wrong id: a grip sent to the mag slot leaves the slot empty.
        send(ModItems.GRIP.get(), "mag");
        assertTrue(slot("mag").isEmpty());
        // Locked slot: lower_grip refuses the grip while no handguard is on, and the grip stays in
        // the menu.
        send(ModItems.GRIP.get(), "lower_grip");
        assertTrue(slot("lower_grip").isEmpty());
        assertTrue(menuSlot(ModItems.GRIP.get()) >= 0);
        send(ModItems.AR_RAILED_HANDGUARD.get(), "handguard");
        send(ModItems.GRIP.get(), "lower_grip");
        // With a grip on lower_grip, the handguard uninstall is refused and reported as
        // CHILDREN_NOT_EMPTY.
        send(null, "handguard");
        assertFalse(slot("handguard").isEmpty());
        assertEquals(AttachmentsHandler.CHILDREN_NOT_EMPTY, slot("handguard").canUnInstall(player, gun()).descId);
        send(ModItems.AR_EXPANSION_MAG.get(), "mag");
        m4.setAmmoLeft(gun(), 37);
        // Taking the expansion mag off removes its 10 extra rounds, so 37 become 27.
        send(null, "mag");
        assertEquals(27, m4.getAmmoLeft(gun()));
    }
}
