/*
 * Client screen for a vending machine where the player browses product pages, fills a shopping
 * cart and buys it, or on the economy page turns registered items into cash. Product lists come
 * from VendingMachine.products, keyed by page name. Each tick copies a five-row window starting at
 * pageStart into productsList and priceList. It then places and shows or hides the add and remove
 * buttons for each row, based on the player's asset minus the cart total. Buttons change this
 * state through updateShoppingCart, deal, exchange, changePage and the scroll handlers, and
 * purchases and exchanges go to the server as packets, while playerTotalAsset is read once from
 * Cash and later replaced whenever Clients.vendingMachineAssetChange holds a value other than -1.
 */
package sheridan.gunscraft.screen;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import sheridan.gunscraft.Clients;
import sheridan.gunscraft.blocks.VendingMachine;
import sheridan.gunscraft.container.VendingMachineMenu;
import sheridan.gunscraft.items.Cash;
import sheridan.gunscraft.items.ModItems;
import sheridan.gunscraft.network.PacketHandler;
import sheridan.gunscraft.network.packets.VendingMachineDealPacket;
import sheridan.gunscraft.network.packets.VendingMachineExchangePacket;
import sheridan.gunscraft.screen.utils.EasyButton;
import sheridan.gunscraft.sounds.SoundEvents;

public class VendingMachineScreen extends AbstractContainerScreen<VendingMachineMenu> {
    public static final ResourceLocation EXCHANGE = new ResourceLocation("gunscraft", "textures/gui/screen/exchange.png");
    public static final ResourceLocation ADD = new ResourceLocation("gunscraft", "textures/gui/screen/add.png");
    public static final ResourceLocation DEC = new ResourceLocation("gunscraft", "textures/gui/screen/dec.png");
    public static final ResourceLocation SCROLL_BUTTON = new ResourceLocation("gunscraft", "textures/gui/screen/scroll_button.png");
    public static final ResourceLocation TAB = new ResourceLocation("gunscraft", "textures/gui/screen/tab.png");
    public static final ResourceLocation TAB_SELECTED = new ResourceLocation("gunscraft", "textures/gui/screen/tab_selected.png");
    public static final ResourceLocation BACK_GROUND = new ResourceLocation("gunscraft", "textures/gui/screen/vending_machine_screen.png");
    public static final ResourceLocation BACK_GROUND_ECONOMY = new ResourceLocation("gunscraft", "textures/gui/screen/vending_machine_screen_economy.png");
    public static final ResourceLocation DEAL = new ResourceLocation("gunscraft", "textures/gui/screen/deal.png");
    public static final ResourceLocation CLEAR_CART = new ResourceLocation("gunscraft", "textures/gui/screen/clear_cart.png");

    /**
     * Shared with the menu: the cart the player fills, the five visible product rows, and the
     * economy item grid.
     */
    public SimpleContainer shoppingCart;
    public SimpleContainer productsList;
    public SimpleContainer economyProducts;

    private final EasyButton scrollButton;
    /**
     * Index into pageProducts of the first of the five visible rows; every path that sets it keeps
     * it a multiple of five.
     */
    private int pageStart = 0;
    private int prevPageSize = 5;

    /**
     * Price of each visible row, kept in step with productsList slots 0 to 4 by updatePageList.
     */
    private final int[] priceList = {0, 0, 0, 0, 0};

    private String page;
    private List<VendingMachine.Product> pageProducts;
    private final Map<String, EasyButton> tabButtons = new HashMap<>();
    private final List<EasyButton> addButtons = new ArrayList<>();
    private final List<EasyButton> decButtons = new ArrayList<>();
    /**
     * Stays true until the first tick has placed the buttons, so render skips them before that.
     */
    private boolean firstTick = true;
    /**
     * Set when the scroll handle is pressed and cleared on mouse release; dragging moves pageStart
     * only while it is true.
     */
    private boolean scrollBtnDown = false;

    /**
     * Pixels of scroll track per step of five products, SCROLL_LEN divided by the number of full
     * pages; with 12 products it is 128 / 2 = 64.
     */
    private double pageLen;
    private static final double SCROLL_LEN = 128D;

    private EasyButton dealBtn;
    private EasyButton exchangeBtn;
    private EasyButton clearShoppingCartBtn;
    private EasyEditBox editBox;
    private VendingMachine.Product selectedEconomyProduct;

    private double mx;
    private double my;

    /**
     * Amount requested on the economy page; updatePageList resets it to the selected product's
     * price each tick, and checkInput sets it from the edit box text.
     */
    private int exchangeVal;
    private int MAX_EXCHANGE_VAL = exchangeVal * 1000;
    private int MIN_EXCHANGE_VAL = exchangeVal;

    private int tick = 0;
    /**
     * -1 means the asset has not been read yet; the tick reads it from Cash once a player exists.
     */
    private int playerTotalAsset = -1;
    /**
     * Sum of the prices of everything added to the cart, checked against playerTotalAsset before
     * adding a row and before dealing.
     */
    private int shoppingCartTotalAsset = 0;

    private final Map<String, List<VendingMachine.Product>> products;

    // Edit box that only accepts digit characters.
    private static class EasyEditBox extends EditBox {
        public EasyEditBox(Font p_96681_, int p_96682_, int p_96683_, int p_96684_, int p_96685_, Component p_96686_) {
            super(p_96681_, p_96682_, p_96683_, p_96684_, p_96685_, p_96686_);
        }

        @Override
        public boolean m_5534_(char p_94129_, int p_94130_) {
            if (p_94129_ >= '0' && p_94129_ <= '9') {
                return super.m_5534_(p_94129_, p_94130_);
            }

            return false;
        }
    }

    public VendingMachineScreen(VendingMachineMenu vendingMachineMenu, Inventory inventory, Component component){
        super(vendingMachineMenu, inventory, component);
        shoppingCart = vendingMachineMenu.shoppingCart;
        productsList = vendingMachineMenu.productsList;
        economyProducts = vendingMachineMenu.economyProducts;
        page = "weapons";
        products = VendingMachine.products;
        // Same page-length calculation as changePage, for the starting weapons page; integer
        // division means a list of 4 products gives zero pages and the full track length.
        pageProducts = this.products.get(page);
        int pages = pageProducts.size() / 5;
        if(pages > 0){
            pageLen = SCROLL_LEN / (pageProducts.size() / 5);
        }else {
            pageLen = SCROLL_LEN;
        }
        this.f_97726_ = 176;
        this.f_97727_ = 201;
        // Buttons are created at 0,0; the tick sets their real positions.
        tabButtons.put("economy", m_7787_(new EasyButton(0, 0, 30, 28, 0, 0, 0, TAB, 32, 28, button -> changePage("economy"))));
        tabButtons.put("weapons", m_7787_(new EasyButton(0, 0, 30, 28, 0, 0, 0, TAB, 32, 28, button -> changePage("weapons"))));
        tabButtons.put("attachments", m_7787_(new EasyButton(0, 0, 30, 28, 0, 0, 0, TAB, 32, 28, button -> changePage("attachments"))));
        tabButtons.put("ammo", m_7787_(new EasyButton(0, 0, 30, 28, 0, 0, 0, TAB, 32, 28, button -> changePage("ammo"))));

        scrollButton = m_7787_(new EasyButton(0, 0, 12, 15, 0, 0, 0, SCROLL_BUTTON, 12, 15, button -> scrollBtnDown = true));
        // One add and one remove button per visible row; finalI captures the row for the lambda,
        // since the loop variable itself keeps changing.
        for (int i = 0; i < 5; i++) {
            int finalI = i;
            addButtons.add(m_7787_(new EasyButton(0, 0, 16, 16, 0, 0, 0, ADD, 16, 16, button -> updateShoppingCart(finalI, true))));
            decButtons.add(m_7787_(new EasyButton(0, 0, 16, 16, 0, 0, 0, DEC, 16, 16, button -> updateShoppingCart(finalI, false))));
        }
        dealBtn = m_7787_(new EasyButton(0, 0, 32, 32, 0, 0, 0, DEAL, 32, 32, button -> deal()));
        exchangeBtn = m_7787_(new EasyButton(0, 0, 24, 16, 0, 0, 0, EXCHANGE, 24, 16, button -> exchange()));
        // Emptying the cart also zeroes the running total, so later affordability checks start
        // from the full asset.
        clearShoppingCartBtn = m_7787_(new EasyButton(0, 0, 32, 32, 0, 0, 0, CLEAR_CART, 32, 32, button -> {
            shoppingCart.m_6211_();
            shoppingCartTotalAsset = 0;
        }));

        tabButtons.get("economy").m_257544_(Tooltip.m_257550_(Component.m_237115_("tooltip.gunscraft.economy")));
        tabButtons.get("weapons").m_257544_(Tooltip.m_257550_(Component.m_237115_("tooltip.gunscraft.weapons")));
        tabButtons.get("ammo").m_257544_(Tooltip.m_257550_(Component.m_237115_("tooltip.gunscraft.ammo")));
        tabButtons.get("attachments").m_257544_(Tooltip.m_257550_(Component.m_237115_("tooltip.gunscraft.attachments")));
        dealBtn.m_257544_(Tooltip.m_257550_(Component.m_237115_("tooltip.gunscraft.settlement")));
        clearShoppingCartBtn.m_257544_(Tooltip.m_257550_(Component.m_237115_("tooltip.gunscraft.clear_cart")));
        exchangeBtn.m_257544_(Tooltip.m_257550_(Component.m_237115_("tooltip.gunscraft.exchange")));
        for (EasyButton button : addButtons) {
            button.m_257544_(Tooltip.m_257550_(Component.m_237115_("tooltip.gunscraft.add_product")));
        }
        for (EasyButton button : decButtons) {
            button.m_257544_(Tooltip.m_257550_(Component.m_237115_("tooltip.gunscraft.dec_product")));
        }
        editBox = new EasyEditBox(Minecraft.m_91087_().f_91062_, 0, 0, 50, 14, Component.m_237113_(MIN_EXCHANGE_VAL + ""));
        editBox.m_94199_(10);
        editBox.m_94182_(true);
        editBox.m_94194_(true);
        editBox.m_257544_(Tooltip.m_257550_(Component.m_237115_("tooltip.gunscraft.exchange_amount")));
        editBox.m_94202_(0xFFFFFF);
        editBox = m_7787_(editBox);
    }

    private void deal(){
        if(f_96541_ == null){
            return;
        }
        Player player = f_96541_.f_91074_;
        if(player == null){
            return;
        }
        // Nothing is sent if the cart costs more than the locally known asset; with asset 100 and
        // a cart of 120 the click does nothing.
        if(playerTotalAsset < shoppingCartTotalAsset){
            return;
        }
        if(!shoppingCart.m_7983_()){
            List<ItemStack> itemStacks = shoppingCart.m_19195_();
            if(itemStacks.size() > 0){
                // The server receives the stacks and the total; the local asset drops at once, and
                // a later server value in Clients.vendingMachineAssetChange replaces it on a
                // following tick.
                VendingMachineDealPacket packet = new VendingMachineDealPacket(itemStacks, shoppingCartTotalAsset);
                PacketHandler.simpleChannel.sendToServer(packet);
                SoundEvents.playSound("item.vending_machine.deal_done", player, 1.0F, 1.0F);
                playerTotalAsset -= shoppingCartTotalAsset;
                shoppingCartTotalAsset = 0;
                shoppingCart.m_6211_();
            }
        }
    }

    private void exchange(){
        if(f_96541_ == null || f_96541_.f_91074_ == null || selectedEconomyProduct == null){
            return;
        }
        Player player = f_96541_.f_91074_;
        Inventory inventory = player.m_150109_();
        int len = inventory.m_6643_();
        // checkInput first turns the edit box text into a multiple of MIN_EXCHANGE_VAL between MIN
        // and MAX, stored in exchangeVal.
        checkInput();
        int val = 0;
        // Each matching inventory stack is worth its count times the unit price, and the sum stops
        // at exchangeVal; with price 10, a request of 50 and stacks of 3 and 4, the sum goes 30,
        // then 70, which is cut to 50.
        for(int i = 0; i < len; i ++){
            if(inventory.m_8020_(i).m_41720_() == this.selectedEconomyProduct.item){
                val += MIN_EXCHANGE_VAL * inventory.m_8020_(i).m_41613_();
                if(val >= exchangeVal){
                    val = exchangeVal;
                    break;
                }
            }
        }
        // The player must hold at least one unit of the selected item.
        if(val < MIN_EXCHANGE_VAL){
            return;
        }
        // The same exchange is sent to the server and applied to the local player; the box then
        // shows the amount actually exchanged.
        PacketHandler.simpleChannel.sendToServer(new VendingMachineExchangePacket(val, MIN_EXCHANGE_VAL, Item.m_41393_(this.selectedEconomyProduct.item)));
        Cash.exchange(val, player, MIN_EXCHANGE_VAL, Item.m_41393_(this.selectedEconomyProduct.item));
        this.editBox.m_94144_("" + val);
        this.exchangeVal = val;
    }

    private void changePage(String pageName){
        // Switching tabs resets the window to the first five products and recomputes pageLen; the
        // cart and its total are kept.
        page = pageName;
        prevPageSize = 5;
        pageStart = 0;
        pageProducts = products.get(pageName);
        int pages = pageProducts.size() / 5;
        if(pages > 0){
            pageLen = SCROLL_LEN / (pageProducts.size() / 5);
        }else {
            pageLen = SCROLL_LEN;
        }
    }


    private boolean hasItem(Item item){
        return shoppingCart.m_18947_(item) > 0;
    }

    private void updateShoppingCart(int row, boolean add){
        // The whole update runs in a try block whose exceptions are ignored, so an error such as a
        // row past the end of pageProducts ends the update silently.
        try {
            // On the economy page every row stands for the selected economy product; otherwise the
            // stack shown in that row is used.
            ItemStack stack = inEconomyPage() ? new ItemStack(this.selectedEconomyProduct.item) : productsList.m_8020_(row);
            if(add){
                // Only when m_19183_ accepts the stack is it put in the cart and its price
                // counted.
                if(shoppingCart.m_19183_(stack)){
                    VendingMachine.Product product = inEconomyPage() ? this.selectedEconomyProduct : pageProducts.get(pageStart + row);
                    shoppingCart.m_19173_(stack);
                    shoppingCartTotalAsset += product.price;
                }
            }else {
                // Removal scans the cart from the last slot down and takes one item from the first
                // non-empty stack of the same item. Off the economy page its price is looked up in
                // the current page list, and every entry with that item subtracts its price.
                int len = shoppingCart.m_6643_();
                for(int i = len - 1; i >= 0; i --){
                    ItemStack product = shoppingCart.m_8020_(i);
                    if(product.m_41720_() == stack.m_41720_() && product.m_41613_() > 0){
                        if(inEconomyPage()){
                            shoppingCartTotalAsset -= this.selectedEconomyProduct.price;
                        }else {
                            for(VendingMachine.Product productType : this.pageProducts){
                                if(productType.item == product.m_41720_()){
                                    shoppingCartTotalAsset -= productType.price;
                                }
                            }
                        }
                        product.m_41764_(product.m_41613_() - 1);
                        return;
                    }
                }
            }
        }catch (Exception ignored){
        }
    }

    private boolean inEconomyPage(){
        return "economy".equals(this.page);
    }

    @Override
    protected void m_181908_() {
        // Slot layout is switched first, so the menu shows either the economy grid or the normal
        // rows for the current page.
        if(this.inEconomyPage()){
            this.f_97732_.setupEconomyProductsSlotStatus();
        }else {
            this.f_97732_.setupNormalSlotStatus();
        }
        tabButtons.get("economy").m_264152_(f_97735_ - 29, f_97736_ + 53);
        tabButtons.get("weapons").m_264152_(f_97735_ - 29, f_97736_ + 107);
        tabButtons.get("attachments").m_264152_(f_97735_ - 29, f_97736_ + 134);
        tabButtons.get("ammo").m_264152_(f_97735_ - 29, f_97736_ + 161);
        // Order matters: the window and priceList are refreshed before the row buttons read them.
        // updateEconomyPage runs after updateControllerBtn, so its row-1 setup is what remains on
        // the economy page.
        updateScrollBtnPos();
        updatePageList();
        updateControllerBtn();
        dealBtn.m_264152_(f_97735_ + 178, f_97736_);
        clearShoppingCartBtn.m_264152_(f_97735_ + 178, f_97736_ + 35);
        editBox.m_264152_(f_97735_ + 50, f_97736_ + 60);
        exchangeBtn.m_264152_(f_97735_ + 110, f_97736_ + 59);
        updateEconomyPage();
        updateEditBox();
        // From here render may draw the buttons, since they now have positions.
        firstTick = false;
        tick ++;

        if(this.tick >= 1000){
            tick = 0;
        }

        // The asset is read from Cash only while it still holds the -1 sentinel, that is, once per
        // screen.
        if(this.playerTotalAsset == -1 && f_96541_ != null){
            Player player = f_96541_.f_91074_;
            if(player != null){
                this.playerTotalAsset = Cash.getTotalAsset(player);
            }
        }

        // A value other than -1 from the server replaces the local asset once, then the sentinel
        // is restored so it is not applied again.
        if(Clients.vendingMachineAssetChange != -1){
            this.playerTotalAsset = Clients.vendingMachineAssetChange;
            Clients.vendingMachineAssetChange = -1;
        }
        super.m_181908_();
    }

    private void updateEconomyPage(){
        // On the economy page only row 1, which holds the selected product, gets add and remove
        // buttons, and the amount box and exchange button are enabled.
        if(this.inEconomyPage()){
            this.hideAllControllerBtn();
            this.editBox.f_93624_ = true;
            this.editBox.f_93623_ = true;
            this.exchangeBtn.f_93623_ = true;
            this.updateControllerBtn(1, true);
            this.updateControllerBtn(1, false);
        }

    }

    private void hideAllControllerBtn(){
        for(EasyButton easyButton : this.addButtons){
            easyButton.f_93623_ = false;
            easyButton.f_93624_ = false;
        }
        for(EasyButton easyButton : this.decButtons){
            easyButton.f_93623_ = false;
            easyButton.f_93624_ = false;
        }
    }

    private void updateControllerBtn(int index, boolean addBtn){
        EasyButton button = addBtn ? addButtons.get(index) : decButtons.get(index);
        // Add buttons sit 100 pixels right of the panel edge and remove buttons 120, one row every
        // 27 pixels from 59; row 2 is at y offset 113.
        button.m_264152_(f_97735_ + 100  + (addBtn ? 0 : 20), f_97736_ + 59 + index * 27);
        Item item =  productsList.m_8020_(index).m_41720_();
        // On the economy page the price comes from the selected product, which updatePageList has
        // already set earlier in the same tick.
        int price = this.inEconomyPage() ? this.selectedEconomyProduct.price : priceList[index];
        // Add shows only for a filled, non-cash row the player can still afford after the cart
        // total; remove shows only when the cart already holds that item. With asset 50, a cart of
        // 40 and price 15, add is hidden.
        boolean showBtn = addBtn ?
                (productsList.m_8020_(index) != ItemStack.f_41583_ && item != ModItems.CASH.get() && playerTotalAsset - shoppingCartTotalAsset >= price) :
                (productsList.m_8020_(index) != ItemStack.f_41583_ && item != ModItems.CASH.get() && hasItem(item));
        if(showBtn){
            button.f_93623_ = true;
            button.f_93624_ = true;
        }else {
            button.f_93623_ = false;
            button.f_93624_ = false;
        }
    }

    private void updateControllerBtn(){
        // Off the economy page the amount box and exchange button are turned off and all five add
        // and remove buttons are refreshed.
        if(this.inEconomyPage()){
            return;
        }
        editBox.f_93624_ = false;
        editBox.f_93623_ = false;
        exchangeBtn.f_93623_ = false;
        for(int i = 0; i < 5; i ++){
            updateControllerBtn(i, true);

        }
        for(int i = 0; i < 5; i ++){
            updateControllerBtn(i, false);
        }
    }

    private void updateEditBox(){
        editBox.m_94120_();
    }

    private void checkInput(){
        try{
            // Parse, cap at MAX, raise to MIN, then round down to a multiple of MIN: with price
            // 10, text 57 gives 50 and text 3 gives 10. Text that fails to parse is replaced by
            // MIN_EXCHANGE_VAL.
            exchangeVal = Math.min(Integer.parseInt(editBox.m_94155_()), MAX_EXCHANGE_VAL);
            exchangeVal = Math.max(MIN_EXCHANGE_VAL, exchangeVal);
            if(exchangeVal % MIN_EXCHANGE_VAL != 0){
                exchangeVal -= exchangeVal % MIN_EXCHANGE_VAL;
            }
            editBox.m_94144_("" + exchangeVal);
        }catch (Exception ignored){
            editBox.m_94144_("" + MIN_EXCHANGE_VAL);
        }
    }

    private void updateScrollBtnPos(){
        int y = 0;
        if(checkList()){
            y = pageStart / 5;
        }
        // Handle y is the page number pageStart / 5 times pageLen below the track top at 50;
        // pageStart 5 with pageLen 64 puts it at 114.
        scrollButton.m_264152_(f_97735_ + 153, (int)(f_97736_ + 50 + y * pageLen));
    }

    @Override
    public void m_7379_() {
        // Clients.vendingMachineAssetChange is static, so it is cleared here to keep a pending
        // value from reaching a later vending screen.
        Clients.vendingMachineAssetChange = -1;
        super.m_7379_();
    }

    @Override
    public void m_94757_(double mouseX, double mouseY) {
        // Keeps the latest mouse position in mx and my before the usual handling.
        mx = mouseX;
        my = mouseY;
        super.m_94757_(mouseX, mouseY);
    }

    private void updatePageList(){
        if(checkList()){
            if(!this.inEconomyPage()){
                // Copies up to five products from pageStart into productsList and priceList; with
                // 12 products and pageStart 10, rows 0 and 1 are filled and rows 2 to 4 are
                // emptied.
                int endIndex = Math.min(pageStart + 5, pageProducts.size());
                prevPageSize = endIndex - pageStart;
                int j = 0;
                for(int i = pageStart; i < endIndex; i ++){
                    VendingMachine.Product product = pageProducts.get(i);
                    productsList.m_6836_(j, new ItemStack(product.item));
                    priceList[j] = product.price;
                    j ++;
                }
                if(prevPageSize > 0 && prevPageSize < 5){
                    for(int i = prevPageSize; i < 5; i ++){
                        productsList.m_6836_(i, ItemStack.f_41583_);
                    }
                }
            }else {
                // Economy products start at index 1 and go into economyProducts from slot 0, so
                // slot s stands for product s + 1; m_6597_ uses the same offset.
                for(int i = 1; i < this.pageProducts.size(); i ++){
                    economyProducts.m_6836_(i - 1, new ItemStack(this.pageProducts.get(i).item));
                }
                // The first economy product is selected by default.
                if(this.selectedEconomyProduct == null){
                    this.selectedEconomyProduct = this.pageProducts.get(1);
                }
                // Row 0 shows cash and row 1 the selected item. The amount and its bounds are
                // reset from the selected price each tick, with MAX a thousand times the price,
                // and the tooltip is rebuilt to show both bounds.
                productsList.m_6836_(0, new ItemStack(ModItems.CASH.get()));
                productsList.m_6836_(1, new ItemStack(this.selectedEconomyProduct.item));
                this.exchangeVal = this.selectedEconomyProduct.price;
                MAX_EXCHANGE_VAL = this.selectedEconomyProduct.price * 1000;
                MIN_EXCHANGE_VAL = this.selectedEconomyProduct.price;
                editBox.m_257544_(Tooltip.m_257550_(Component.m_237115_("tooltip.gunscraft.exchange_amount").m_130946_("\n").m_7220_(Component.m_237115_("tooltip.gunscraft.max_exchange_amount")).m_130946_(" " + MAX_EXCHANGE_VAL + "\n").m_7220_(Component.m_237115_("tooltip.gunscraft.min_exchange_amount")).m_130946_(" " + MIN_EXCHANGE_VAL)));
            }
        }
    }

    /**
     * Overridden with an empty body, so the base class draws nothing here.
     */
    @Override
    protected void m_280003_(GuiGraphics p_283053_, int p_281859_, int p_282559_) {
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        this.m_280072_(guiGraphics, mouseX, mouseY);
        RenderSystem.enableDepthTest();
        // This tint stays in effect for the labels drawn just below.
        guiGraphics.m_280246_(0.83137256F, 0.9490196F, 0.90588236F, 1);
        guiGraphics.m_280430_(Minecraft.m_91087_().f_91062_, Component.m_237115_("label.gunscraft.shopping_cart"), f_97735_ + 5, f_97736_ + 3, -1);
        if(this.inEconomyPage()){
            guiGraphics.m_280430_(Minecraft.m_91087_().f_91062_, Component.m_237115_("label.gunscraft.registered_economy_products"), f_97735_ + 13, f_97736_ + 110, -1);
        }
        // Buttons, prices and the amount box are drawn only after the first tick has placed them.
        if(!this.firstTick){
            this.renderImageButton(guiGraphics, mouseX, mouseY, partialTick);
            this.renderPrice(guiGraphics);
            if(this.editBox.m_94213_() && this.editBox.f_93623_){
                this.editBox.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
            }
        }
    }

    private void renderPrice(GuiGraphics guiGraphics){
        // Each priced row is green when the asset left after the cart covers it and red otherwise;
        // with asset 100, a cart of 70 and price 40, it is red. On the economy page only row 1 is
        // priced, at y offset 90.
        if(priceList != null){
            if(!this.inEconomyPage()){
                for(int i = 0; i < 5; i ++){
                    if(productsList.m_8020_(i) != ItemStack.f_41583_){
                        if(priceList[i] > 0){
                            if(playerTotalAsset - shoppingCartTotalAsset >= priceList[i]){
                                guiGraphics.m_280246_(0, 1, 0, 1);
                            }else {
                                guiGraphics.m_280246_(1, 0, 0, 1);
                            }
                            guiGraphics.m_280430_(Minecraft.m_91087_().f_91062_, Component.m_237115_("container.gunscraft.price").m_130946_(" " + priceList[i]), f_97735_ + 42, f_97736_ + 63 + i * 27, -1);
                        }
                    }else {
                        guiGraphics.m_280246_(1, 0, 0, 1);
                        guiGraphics.m_280430_(Minecraft.m_91087_().f_91062_, Component.m_237113_(""), f_97735_ + 42, f_97736_ + 63 + i * 27, -1);
                    }
                }
            }else {
                if(this.productsList.m_8020_(1) != ItemStack.f_41583_ && this.selectedEconomyProduct != null){
                    int price = this.selectedEconomyProduct.price;
                    if(playerTotalAsset - shoppingCartTotalAsset >= price){
                        guiGraphics.m_280246_(0, 1, 0, 1);
                    }else {
                        guiGraphics.m_280246_(1, 0, 0, 1);
                    }
                    guiGraphics.m_280430_(Minecraft.m_91087_().f_91062_, Component.m_237115_("container.gunscraft.price").m_130946_(" " + this.selectedEconomyProduct.price), f_97735_ + 42, f_97736_ + 63 + 27, -1);
                }else {
                    guiGraphics.m_280246_(1, 0, 0, 1);
                    guiGraphics.m_280430_(Minecraft.m_91087_().f_91062_, Component.m_237113_(""), f_97735_  + 42, f_97736_ + 63 + 27, -1);
                }
            }
            // The tint is reset to white so later drawing is not coloured.
            guiGraphics.m_280246_(1, 1, 1, 1);
        }
    }

    private void renderAsset(GuiGraphics guiGraphics){
        // Shows the asset and the cart total as asset / cart to the right of the panel.
        guiGraphics.m_280246_(0, 1, 0, 1);
        guiGraphics.m_280430_(Minecraft.m_91087_().f_91062_, Component.m_237115_("tooltip.gunscraft.asset"), f_97735_ + 178, f_97736_ + 80, -1);
        guiGraphics.m_280430_(Minecraft.m_91087_().f_91062_, Component.m_237113_(this.playerTotalAsset + " / " + shoppingCartTotalAsset), f_97735_ + 178, f_97736_ + 88, -1);
        guiGraphics.m_280246_(1, 1, 1, 1);
    }

    private void renderImageButton(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick){
        RenderSystem.enableBlend();
        guiGraphics.m_280246_(1, 1, 1, 1);
        for(String key : tabButtons.keySet()){
            EasyButton button = tabButtons.get(key);
            if(button != null){
                int x = 0;
                // The current page's tab uses the selected texture and its icon shifts 2 pixels
                // left; each tab's icon is the first product of its list.
                if(page.equals(key)){
                    button.renderTex(guiGraphics, TAB_SELECTED);
                    x = 2;
                }else {
                    button.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
                }

                List<VendingMachine.Product> productList = products.get(key);
                if(productList != null && productList.size() > 0){
                    VendingMachine.Product product = productList.get(0);
                    ItemStack stack = new ItemStack(product.item);
                    guiGraphics.m_280203_(stack, button.m_252754_() + 10 - x, button.m_252907_() + 5);
                }
            }
        }

        for (EasyButton button : addButtons) {
            renderButton(guiGraphics, mouseX, mouseY, partialTick, button);
        }
        for (EasyButton button : decButtons) {
            renderButton(guiGraphics, mouseX, mouseY, partialTick, button);
        }
        scrollButton.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        renderButton(guiGraphics, mouseX, mouseY, partialTick, dealBtn);
        renderButton(guiGraphics, mouseX, mouseY, partialTick, clearShoppingCartBtn);
        // The exchange button is drawn only while the economy page has enabled it.
        if(this.exchangeBtn.f_93623_){
            renderButton(guiGraphics, mouseX, mouseY, partialTick, exchangeBtn);
        }
        RenderSystem.disableBlend();
    }

    void renderButton(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick, EasyButton button){
        // Buttons that are hovered and enabled get a half-transparent cyan tint, reset right after
        // drawing.
        if(button.m_274382_() && button.f_93623_){
            guiGraphics.m_280246_(0, 1, 1, 0.5F);
        }
        button.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        guiGraphics.m_280246_(1, 1, 1, 1);
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int p_97789_, int p_97790_) {
        if(this.f_96541_ != null) {
            // The background texture depends on the page and is centred using the panel size; the
            // asset line is drawn with it.
            ResourceLocation currentBackground = "economy".equals(this.page) ? BACK_GROUND_ECONOMY : BACK_GROUND;
            RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
            this.f_96541_.m_91097_().m_174784_(currentBackground);
            int startX = (this.f_96543_ - this.getXSize()) / 2;
            int startY = (this.f_96544_ - this.getYSize()) / 2;
            guiGraphics.m_280218_(currentBackground, startX, startY, 0, 0, this.getXSize(), this.getYSize());
            renderAsset(guiGraphics);
        }
    }

    @Override
    protected void m_6597_(Slot slot, int slotId, int mouseButton, ClickType clickType) {
        // Slot clicks are not passed to the base class; on the economy grid, a click on a filled
        // slot selects the product at slot index plus one.
        if(slot instanceof VendingMachineMenu.SimpleSlot simpleSlot){
            if(this.f_97732_.isEconomySlot(simpleSlot)){
                if(slot.m_7993_() != ItemStack.f_41583_){
                    if(slot.getSlotIndex() + 1 < pageProducts.size()){
                        this.selectedEconomyProduct = pageProducts.get(slot.getSlotIndex() + 1);
                    }

                }
            }
        }
    }

    @Override
    protected boolean m_6774_(int p_97759_, int p_97760_, int p_97761_, int p_97762_, double p_97763_, double p_97764_) {
        return super.m_6774_(p_97759_, p_97760_, p_97761_, p_97762_, p_97763_, p_97764_);
    }

    @Override
    public boolean m_6348_(double p_97812_, double p_97813_, int p_97814_) {
        // Releasing any mouse button ends a scroll-handle drag.
        scrollBtnDown = false;
        return super.m_6348_(p_97812_, p_97813_, p_97814_);
    }

    @Override
    public boolean m_7979_(double mx, double my, int p_97754_, double p_97755_, double p_97756_) {
        // While dragging, the cursor's distance below the track top picks a page within 143 pixels
        // (track plus handle height); with pageLen 64 and 12 products, y 100 gives page 1 and
        // pageStart 5, and the page is capped at (12 - 1) / 5 = 2.
        if(scrollBtnDown && pageLen > 0){
            double y = my - (f_97736_ + 50);
            if(y >= 0 && y <= SCROLL_LEN + 15){
                int index = (int)(y / this.pageLen);
                pageStart = Math.min(index, (pageProducts.size() - 1) / 5) * 5;
            }
            return false;
        }

        return super.m_7979_(mx, my, p_97754_, p_97755_, p_97756_);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int mouseButton) {
        // The screen's own buttons are checked in this order: tabs, scroll handle, add, remove,
        // deal and clear. The first that takes the click stops the search and returns false; other
        // clicks, including those on the amount box and exchange button, go to the base class.
        for (EasyButton button : tabButtons.values()) {
            if(button.click(mouseX, mouseY, mouseButton)){
                return false;
            }
        }
        if(scrollButton.click(mouseX, mouseY, mouseButton)){
            scrollButton.click(mouseX, mouseY, mouseButton);
            return false;
        }
        for (EasyButton button : addButtons) {
            if(button.click(mouseX, mouseY, mouseButton)){
                return false;
            }
        }
        for (EasyButton button : decButtons) {
            if(button.click(mouseX, mouseY, mouseButton)){
                return false;
            }
        }
        if(dealBtn.click(mouseX, mouseY, mouseButton)){
            return false;
        }
        if(clearShoppingCartBtn.click(mouseX, mouseY, mouseButton)){
            return false;
        }
        return super.m_6375_(mouseX, mouseY, mouseButton);
    }

    private void nextPage(){
        // Moves forward five only while another product lies beyond the window; 12 products allow
        // pageStart 0, 5 and 10.
        if(checkList()){
            if(pageProducts.size() > 5){
                if(pageStart + 5 < pageProducts.size()){
                    pageStart += 5;
                }
            }
        }
    }

    private void prevPage(){
        if(checkList()){
            // Steps back five, never below zero.
            if(pageStart >= 5){
                pageStart -= 5;
            }
        }
    }

    private boolean checkList(){
        // True when the current page has products; the paging code does nothing otherwise.
        return pageProducts != null && pageProducts.size() > 0;
    }

    @Override
    public boolean m_6050_(double mx, double my, double dis) {
        // Wheel input counts only over the product area; a positive delta pages back, a negative
        // one pages forward, and zero falls through to the base class.
        if(mx > f_97735_ + 12  && mx < f_97735_ + 12 + 130 && my > f_97736_ + 51 && my < f_97736_ + 192){
            if(dis > 0){
                this.prevPage();
                return false;
            }else if(dis < 0){
                this.nextPage();
                return false;
            }
        }
        return super.m_6050_(mx, my, dis);
    }
}
