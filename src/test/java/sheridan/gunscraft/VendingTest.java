/*
 * Tests the vending machine shop end to end: the screen's tabs, cart and totals on the client, and
 * the deal, payment and emerald exchange on the server. `open` places a machine, right-clicks it
 * and keeps the resulting screen in a static field; the helpers click widgets by their index in
 * the screen's child list, scroll, render a frame to collect the drawn strings, and read cash
 * notes from the main inventory in slot order. The totals appear on screen as "assets / cart
 * total". Two tests call `Cash` directly without any screen.
 */
package sheridan.gunscraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

import sheridan.gunscraft.blocks.ModBlocks;
import sheridan.gunscraft.blocks.VendingMachine;
import sheridan.gunscraft.container.VendingMachineMenu;
import sheridan.gunscraft.items.Cash;
import sheridan.gunscraft.items.ModItems;
import sheridan.gunscraft.network.PacketHandler;
import sheridan.gunscraft.network.packets.VendingMachineDealPacket;
import sheridan.gunscraft.screen.VendingMachineScreen;

class VendingTest {

    static {
        // Boots the mod when the class is initialised, before any test body runs.
        TestWorld.loader();
    }

    // the screen's widgets in the order it adds them; add / remove buttons of row r at ADD + 2r / ADD + 2r + 1
    private static final int ECONOMY = 0, WEAPONS = 1, ATTACHMENTS = 2, AMMO = 3, SCROLL = 4, ADD = 5, DEAL = 15, EXCHANGE = 16, CLEAR = 17, AMOUNT = 18;
    private static ServerPlayer player;
    private static VendingMachineScreen screen;

    // carries the stacks and right-clicks a vending machine
    private static void open(ItemStack... stacks) {
        // Closes any screen left over from an earlier test.
        Minecraft.m_91087_().m_91152_(null);
        player = TestWorld.start();
        for (ItemStack stack : stacks) {
            player.m_36356_(stack);
        }
        BlockPos pos = new BlockPos(0, 64, 1);
        // Flag 3 updates neighbours and sends the block to clients.
        player.m_9236_().m_7731_(pos, ModBlocks.VENDING_MACHINE.get().m_49966_(), 3);
        TestWorld.tick(1);
        TestWorld.loader().useBlock(pos, InteractionHand.MAIN_HAND);
        // The extra ticks let the server's menu reach the client before the screen is read.
        TestWorld.tick(3);
        screen = (VendingMachineScreen) Minecraft.m_91087_().f_91080_;
    }

    private static ItemStack cash(int value) {
        ItemStack stack = new ItemStack(ModItems.CASH.get());
        Cash.setLeft(stack, value);
        return stack;
    }

    private static void click(int widget) {
        AbstractWidget button = (AbstractWidget) screen.m_6702_().get(widget);
        // Left-clicks 4 pixels inside the widget's top-left corner.
        screen.m_6375_(button.m_252754_() + 4, button.m_252907_() + 4, 0);
        TestWorld.tick(1);
    }

    private static void scroll(double delta) {
        // The point sits 50 across and 100 down from the screen's top-left corner.
        screen.m_6050_((screen.f_96543_ - screen.getXSize()) / 2 + 50, (screen.f_96544_ - screen.getYSize()) / 2 + 100, delta);
        TestWorld.tick(1);
    }

    private static List<String> shown() {
        Minecraft.m_91087_().renderFrame(0f);
        return Minecraft.m_91087_().f_91063_.lastGuiGraphics().strings();
    }

    private static Item row(int index) {
        return screen.productsList.m_8020_(index).m_41720_();
    }

    private static List<Integer> notes() {
        List<Integer> notes = new ArrayList<>();
        // Only the main inventory is scanned, in slot order, which the expected lists rely on.
        for (ItemStack stack : player.m_150109_().f_35974_) {
            if (stack.m_41720_() == ModItems.CASH.get()) {
                notes.add(Cash.getLeft(stack));
            }
        }
        return notes;
    }

    @Test
    void usingTheMachineOpensTheShopOnWeaponsWithTheAssets() {
        open(cash(5000), cash(300));
        assertTrue(player.f_36096_ instanceof VendingMachineMenu);
        assertEquals(ModItems.PISTOL_9_MM.get(), row(0));
        List<String> shown = shown();
        // Shows 5300 in assets, an empty cart, and the 500 price of the first weapon.
        assertTrue(shown.contains("5300 / 0") && shown.contains("Price: 500"), shown.toString());
    }

    @Test
    void walkingOutOfReachClosesTheShop() {
        open(cash(5000));
        player.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_() + 7);
        TestWorld.tick(2);
        // Seven blocks away, the screen stays open.
        assertTrue(Minecraft.m_91087_().f_91080_ == screen);
        player.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_() + 2);
        TestWorld.tick(2);
        // Two blocks further, the server closes the menu and the client screen is gone.
        assertTrue(player.f_36096_ == player.f_36095_ && Minecraft.m_91087_().f_91080_ == null);
    }

    @Test
    void tabsScrollingAndPlusMinusClearFillTheCart() {
        open(cash(5000));
        scroll(-1);
        assertEquals(ModItems.MP5.get(), row(0));
        scroll(1);
        click(ADD);
        click(AMMO);
        assertEquals(ModItems.PISTOL_AMMO_PROVIDER.get(), row(0));
        click(ADD);
        click(ADD);
        click(ADD + 2);
        // Cart: pistol 500 + 1 ammo provider + the second ammo row; the total 1120 makes the
        // provider and that row 620 together.
        click(ADD + 1);
        assertEquals(1, screen.shoppingCart.m_18947_(ModItems.PISTOL_AMMO_PROVIDER.get()));
        assertTrue(shown().contains("5000 / 1120"));
        click(ATTACHMENTS);
        assertEquals(ModItems.AR_EXPANSION_MAG.get(), row(0));
        click(ECONOMY);
        assertEquals(Items.f_42417_, row(1));
        click(CLEAR);
        // CLEAR empties the cart and the total returns to 0.
        assertTrue(screen.shoppingCart.m_7983_() && shown().contains("5000 / 0"));
        // ten weapons: the scroll button dragged to the track's end shows the second page
        VendingMachine.products.get("weapons").subList(10, 21).clear();
        click(WEAPONS);
        click(SCROLL);
        // Drags to 143 below the track's start at top + 50.
        screen.m_7979_(0, (screen.f_96544_ - screen.getYSize()) / 2 + 50 + 143, 0, 0, 0);
        TestWorld.tick(1);
        // The product list is restored before asserting, so a failure cannot leave it shortened
        // for later tests.
        Commons.INSTANCE.registerVendingMachineProducts();
        assertEquals(ModItems.MP5.get(), row(0));
    }

    @Test
    void settlingBuysWithCashAndTheScreenShowsTheServersAssets() {
        open(cash(5000));
        click(ADD);
        click(AMMO);
        click(ADD);
        // two of the first economy product (50 each) in one stack
        click(ECONOMY);
        click(ADD + 2);
        click(ADD + 2);
        // This cash is added on the server only, so the screen has not been told of it.
        player.m_36356_(cash(1000));
        click(DEAL);
        TestWorld.tick(1);
        assertEquals(1, player.m_150109_().m_18947_(ModItems.PISTOL_9_MM.get()));
        assertEquals(1, player.m_150109_().m_18947_(ModItems.PISTOL_AMMO_PROVIDER.get()));
        assertEquals(2, player.m_150109_().m_18947_(Items.f_42417_));
        // Spent 820 = 500 + 220 for the provider + 2 × 50, taken from the first note only: 5000 →
        // 4180.
        assertEquals(List.of(4180, 1000), notes());
        // 6000 − 820 = 5180 shows the screen takes its assets from the server.
        assertTrue(screen.shoppingCart.m_7983_() && shown().contains("5180 / 0"));
    }

    @Test
    void exchangingEmeraldsDropsCashNotesWorthThem() {
        open(new ItemStack(Items.f_42616_, 64));
        click(ECONOMY);
        int left = (screen.f_96543_ - screen.getXSize()) / 2, top = (screen.f_96544_ - screen.getYSize()) / 2;
        // A click at this spot in the economy tab makes row 1 the emerald.
        screen.m_6375_(left + 8 + 18 + 8, top + 122 + 8, 0);
        TestWorld.tick(1);
        assertEquals(Items.f_42616_, row(1));
        click(AMOUNT);
        "5300".chars().forEach(c -> screen.m_5534_((char) c, 0));
        click(EXCHANGE);
        TestWorld.tick(2);
        assertEquals(11, player.m_150109_().m_18947_(Items.f_42616_));
        // 64 − 11 = 53 emeralds for 5300, arriving as a 5000 note and a 300 note.
        assertEquals(List.of(5000, 300), notes());
    }

    @Test
    void aDealTheAssetsDoNotCoverTakesAndGivesNothing() {
        open(cash(400));
        // Sent straight to the server, skipping the screen, for a 500 pistol with only 400 in
        // cash.
        PacketHandler.simpleChannel.sendToServer(new VendingMachineDealPacket(new ArrayList<>(List.of(new ItemStack(ModItems.PISTOL_9_MM.get()))), 400));
        TestWorld.tick(2);
        assertEquals(List.of(400), notes());
        assertEquals(0, player.m_150109_().m_18947_(ModItems.PISTOL_9_MM.get()));
        assertTrue(shown().contains("400 / 0"));
    }

    @Test
    void payingSpendsTheNotesInTurn() {
        player = TestWorld.start();
        player.m_36356_(cash(300));
        player.m_36356_(cash(5000));
        player.m_36356_(cash(5000));
        Cash.costCash(player, 720);
        // 720 empties the 300 note and takes the remaining 420 from the next: 5000 → 4580, so
        // notes are spent in slot order.
        assertEquals(List.of(4580, 5000), notes());
    }

    @Test
    void anExchangeAmountNotAMultipleOrWithoutTheItemGivesNothing() {
        player = TestWorld.start();
        player.m_36356_(new ItemStack(Items.f_42417_, 10));
        // 125 is not a multiple of 50.
        assertEquals(0, Cash.exchange(125, player, 50, Item.m_41393_(Items.f_42417_)));
        // The player holds none of this item.
        assertEquals(0, Cash.exchange(200, player, 200, Item.m_41393_(Items.f_42415_)));
        TestWorld.tick(2);
        assertEquals(10, player.m_150109_().m_18947_(Items.f_42417_));
        assertTrue(notes().isEmpty());
    }
}
