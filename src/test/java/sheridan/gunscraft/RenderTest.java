/*
 * Renders real frames through Minecraft.renderFrame and reads back what was drawn: vertices per
 * render type in the main buffer source, uploads in BufferUploader, and strings and blits in the
 * last GuiGraphics. Tests equip an M4A1 through holdM4a1 and call frame to record a single frame.
 * They compare positions with centre, whose averages let gun placement cancel when two parts are
 * subtracted. Some tests bake small meshes directly with the model classes. Others set wall-clock
 * fields such as lastShoot to land inside time windows.
 */
package sheridan.gunscraft;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.client.Camera;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.Direction;
import net.minecraft.nbt.FloatTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

import sheridan.gunscraft.events.ClientEvents;
import sheridan.gunscraft.events.RenderEvents;
import sheridan.gunscraft.items.ModItems;
import sheridan.gunscraft.items.attachments.util.newSys.AttachmentRenderEntry;
import sheridan.gunscraft.items.attachments.util.newSys.AttachmentsHandler;
import sheridan.gunscraft.items.attachments.util.newSys.impl.GenericScope;
import sheridan.gunscraft.items.guns.IGenericGun;
import sheridan.gunscraft.model.modelPartCopy.CubeDeformation;
import sheridan.gunscraft.model.modelPartCopy.CubeListBuilder;
import sheridan.gunscraft.model.modelPartCopy.LayerDefinition;
import sheridan.gunscraft.model.modelPartCopy.MeshDefinition;
import sheridan.gunscraft.model.modelPartCopy.ModelPart;
import sheridan.gunscraft.render.GunRenderer;
import sheridan.gunscraft.render.fx.RenderTypes;

/** What the gun renderer, HUD and attachment preview draw, read back from the stand-in. */
class RenderTest {
    /**
     * Textures used as keys to pick the compensator's and the gas block's draws out of a frame.
     */
    private static final ResourceLocation COMPENSATOR = new ResourceLocation("gunscraft", "textures/attachments/muzzle/compensator.png");
    private static final ResourceLocation GAS_BLOCK = new ResourceLocation("gunscraft", "textures/attachments/others/ar_gas_block.png");

    /** an M4A1 with 30 rounds and the attachments (slot, id, ...) in the main hand */
    private static ItemStack holdM4a1(ServerPlayer player, String... slotsAndIds) {
        ItemStack stack = new ItemStack(ModItems.M4A1.get());
        // Arguments come in slot and id pairs; an odd count reads past the end and throws.
        for (int i = 0; i < slotsAndIds.length; i += 2) {
            // Each slot name must resolve to one slot and each install must succeed, or the test
            // fails here.
            assertTrue(AttachmentsHandler.INSTANCE.searchUniqueSlot(stack, slotsAndIds[i]).install(player, stack, slotsAndIds[i + 1]).success);
        }
        ((IGenericGun) stack.m_41720_()).setAmmoLeft(stack, 30);
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        TestWorld.tick(2);
        return stack;
    }

    private static MultiBufferSource.BufferSource frame() {
        Minecraft minecraft = Minecraft.m_91087_();
        MultiBufferSource.BufferSource buffers = minecraft.m_91269_().m_110104_();
        // Both recorders are cleared so drawn() returns only the next frame's draws.
        buffers.clearDrawn();
        BufferUploader.clearDrawn();
        minecraft.renderFrame(0f);
        return buffers;
    }

    private static Vector3f centre(List<BufferBuilder.Vertex> vertices) {
        Vector3f c = new Vector3f();
        // Each coordinate is divided by the count as it is added, so the sum is the mean; an empty
        // list gives (0, 0, 0).
        vertices.forEach(v -> c.add(v.x() / vertices.size(), v.y() / vertices.size(), v.z() / vertices.size()));
        return c;
    }

    @Test
    void modelPartsBakeVisibleFacesThroughPoseAndChildren() {
        MeshDefinition mesh = new MeshDefinition();
        mesh.getRoot().addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0)
                        .addBox(0, 0, 0, 2, 2, 2, Set.of(Direction.UP, Direction.NORTH))
                        .addBox(0, 0, 0, 1, 1, 1, new CubeDeformation(0f)),
                PartPose.m_171423_(16f, 0f, 0f, 0f, 0f, (float) Math.PI / 2f))
                .addOrReplaceChild("child", CubeListBuilder.create()
                        .addBox(Set.of(new ModelPart.UvPolygon(Direction.NORTH, 32, 32, 35, 34)), 0, 0, 0, 3, 2, 1), PartPose.m_171419_(0f, 16f, 0f));
        ModelPart root = LayerDefinition.create(mesh, 64, 64).bakeRoot();
        BufferBuilder buffer = new BufferBuilder(256);
        buffer.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85812_);
        root.render(new PoseStack(), buffer, GunRenderer.FULL_BRIGHT, GunRenderer.NO_OVERLAY);
        // QUADS mode uses four vertices per face, so the 9 faces give 36.
        List<BufferBuilder.Vertex> vertices = buffer.m_231175_().vertices();
        // 2 listed faces + 6 faces + the child's one per-face-UV face
        assertEquals(36, vertices.size());
        // child 1 block up in the body, turned 90 degrees about z, 1 block along x: its face spans x -2..0, y 0..3 pixels
        Set<String> corners = new HashSet<>();
        // The child's face is the last four vertices; each UV pixel offset from (32, 32) maps to y
        // and to minus x, e.g. u 35 gives y = 3/16 and v 34 gives x = -2/16.
        for (BufferBuilder.Vertex v : vertices.subList(32, 36)) {
            assertEquals((v.u() * 64 - 32) / 16f, v.y(), 1e-5);
            assertEquals(-(v.v() * 64 - 32) / 16f, v.x(), 1e-5);
            corners.add(v.u() * 64 + "," + v.v() * 64);
        }
        assertEquals(Set.of("32.0,32.0", "35.0,32.0", "32.0,34.0", "35.0,34.0"), corners);
    }

    @Test
    void gunInHandDrawsEachAttachmentAtItsSlotAndTheLaserBeam() {
        holdM4a1(TestWorld.start(), "muzzle", "gunscraft:compensator", "gas_block", "gunscraft:ar_gas_block", "handguard",
                "gunscraft:ar_railed_handguard", "lower_grip", "gunscraft:light_laser_sight");
        // Taken before the slot edit, for comparison with the next frame.
        Vector3f before = muzzleFromGasBlock(frame());
        // the muzzle slot one gun block (16 pixels) further forward: the compensator follows it by 0.1 block
        ListTag pos = AttachmentsHandler.INSTANCE.searchUniqueSlot(TestWorld.client().m_21205_(), "muzzle").getTag().m_128437_("pos", 5);
        // Index 2 is z; lowering it by 16 is what the after.z < before.z check confirms.
        pos.set(2, FloatTag.m_128566_(pos.m_128775_(2) - 16f));
        MultiBufferSource.BufferSource buffers = frame();
        Vector3f after = muzzleFromGasBlock(buffers);
        assertEquals(0.1f, after.distance(before), 2e-3);
        assertTrue(after.z < before.z);
        // the beam: two crossed quads from the laser sight 20 blocks forward
        List<BufferBuilder.Vertex> beam = buffers.drawn(RenderType.m_110473_(new ResourceLocation("gunscraft", "textures/fx/laser.png")));
        // 8 vertices make the two quads.
        assertEquals(8, beam.size());
        // Vertices 0 and 3 must be exactly 20 blocks apart.
        assertEquals(20f, centre(beam.subList(0, 1)).distance(centre(beam.subList(3, 4))), 1e-3);
    }

    private static Vector3f muzzleFromGasBlock(MultiBufferSource.BufferSource buffers) {
        return centre(buffers.drawn(RenderType.m_110458_(COMPENSATOR))).sub(centre(buffers.drawn(RenderType.m_110452_(GAS_BLOCK))));
    }

    @Test
    void muzzleFlashRightAfterAShotAtTheMuzzle() {
        holdM4a1(TestWorld.start(), "muzzle", "gunscraft:compensator");
        RenderType flashType = RenderTypes.getMuzzleFlash(GunRenderer.MUZZLE_FLASH.texture);
        ClientWeaponStatus status = Clients.mainHandStatus;
        long before = System.currentTimeMillis();
        KeyMapping attack = Minecraft.m_91087_().f_91066_.f_92096_;
        attack.press();
        TestWorld.tick(1);
        attack.release();
        assertTrue(status.lastShoot >= before);
        // the flash shows for 60 ms of wall-clock time: the shot set to a frame's start, till a frame ends within them
        MultiBufferSource.BufferSource buffers = null;
        // shot starts at 0 so the first pass always runs. Each pass stamps lastShoot at the
        // frame's start and repeats until a frame finishes within MUZZLE_FLASH_TIME, for at most
        // 100 frames.
        for (long shot = 0, tries = 0; System.currentTimeMillis() - shot >= GunRenderer.MUZZLE_FLASH_TIME && tries++ < 100; ) {
            status.lastShoot = shot = System.currentTimeMillis();
            buffers = frame();
        }
        // three quads (first person) around the muzzle
        assertEquals(12, buffers.drawn(flashType).size());
        // The flash centre must lie within 0.1 block of the compensator's.
        assertEquals(0f, centre(buffers.drawn(flashType)).distance(centre(buffers.drawn(RenderType.m_110458_(COMPENSATOR)))), 0.1f);
        // A shot exactly MUZZLE_FLASH_TIME ago is already outside the window, so no flash is
        // drawn.
        status.lastShoot = System.currentTimeMillis() - GunRenderer.MUZZLE_FLASH_TIME;
        assertTrue(frame().drawn(flashType).isEmpty());
    }

    @Test
    void equippingTheOffHandGunEndsItsSprintPose() throws InterruptedException {
        TestWorld.start();
        IGenericGun pistol = (IGenericGun) ModItems.PISTOL_9_MM.get();
        LocalPlayer runner = new LocalPlayer(Minecraft.m_91087_().f_91073_, "Runner") {
            @Override
            public boolean m_20142_() {
                return true;
            }
        };
        ClientGlobalWeaponTranslator sprinting = new ClientGlobalWeaponTranslator(), still = new ClientGlobalWeaponTranslator();
        // Two updates 100 ms apart with the sprint override let the sprint pose build up before
        // equipping resets it.
        sprinting.update(runner, 0, 0);
        Thread.sleep(100);
        sprinting.update(runner, 0, 1);
        sprinting.handleTransform(new PoseStack(), pistol, false);
        // Zeroing equipProgress must undo the sprint offset: the matrix then matches a fresh,
        // never-updated translator's within 0.01 per entry.
        sprinting.equipProgress = 0;
        PoseStack after = new PoseStack(), stillPose = new PoseStack();
        sprinting.handleTransform(after, pistol, false);
        still.handleTransform(stillPose, pistol, false);
        assertTrue(after.m_85850_().m_252922_().equals(stillPose.m_85850_().m_252922_(), 0.01f));
    }

    @Test
    void hudShowsEachHandsGunAndTheCrosshairOpensWithSpreadAndHidesWhileAiming() {
        ServerPlayer player = TestWorld.start();
        // No attachments and 30 rounds; the AKM then put in the off hand brings up the off-hand
        // message.
        holdM4a1(player);
        player.m_21008_(InteractionHand.OFF_HAND, new ItemStack(ModItems.AKM.get()));
        TestWorld.tick(2);
        frame();
        assertTrue(Minecraft.m_91087_().f_91063_.lastGuiGraphics().strings().containsAll(List.of("Ammo: 30", "Semi", "This gun cannot be used in the off hand")));
        // Minecraft's crosshair replaced by four bars, the left one ending 2 + 6 * spread left of the centre
        assertTrue(Minecraft.m_91087_().f_91063_.lastGuiGraphics().drawn().stream().noneMatch(d -> d instanceof GuiGraphics.Blit));
        List<BufferBuilder.Vertex> bars = BufferUploader.drawn().get(0).vertices();
        assertEquals(16, bars.size());
        // With the centre at 854 / 4 = 213.5, a spread of 0.5 would put this vertex at 213.5 - 2 -
        // 3 = 208.5.
        assertEquals(854 / 4f - 2f - 6f * Clients.bulletSpread, bars.get(1).x(), 1e-3);
        // The off hand is emptied before aiming, so only the main-hand gun is in play.
        player.m_21008_(InteractionHand.OFF_HAND, ItemStack.f_41583_);
        KeyMapping use = Minecraft.m_91087_().f_91066_.f_92095_;
        use.press();
        TestWorld.tick(2);
        frame();
        use.release();
        // While aiming nothing is uploaded, so the bars are gone, and Minecraft's crosshair blit
        // still does not come back.
        assertTrue(BufferUploader.drawn().isEmpty());
        assertTrue(Minecraft.m_91087_().f_91063_.lastGuiGraphics().drawn().stream().noneMatch(d -> d instanceof GuiGraphics.Blit));
    }

    @Test
    void fovWhileHoldingAndAimingAScopedGun() {
        holdM4a1(TestWorld.start(), "sight", "gunscraft:scope_x4");
        GameRenderer renderer = Minecraft.m_91087_().f_91063_;
        Camera camera = new Camera();
        assertEquals(70.0, renderer.m_109141_(camera, 0f, true), 1e-6);
        assertEquals(57.5, renderer.m_109141_(camera, 0f, false), 1e-6);
        KeyMapping use = Minecraft.m_91087_().f_91066_.f_92095_;
        use.press();
        TestWorld.tick(20);
        // zoomed 4 times: 2 atan(tan(35 deg) / 4)
        assertEquals(Math.toDegrees(2 * Math.atan(Math.tan(Math.toRadians(35)) / 4)), renderer.m_109141_(camera, 0f, true), 1e-3);
        // the hand: the scope's model FOV once the main render target has the stencil the GL probe asks for (next frame)
        frame();
        frame();
        assertEquals(((GenericScope) ModItems.SCOPE_X4.get()).getModelFovWhenAiming(), renderer.m_109141_(camera, 0f, false), 1e-3);
        use.release();
        // 20 ticks after release bring the world FOV back to exactly 70.
        TestWorld.tick(20);
        assertEquals(70.0, renderer.m_109141_(camera, 0f, true), 1e-6);
    }

    @Test
    void eachFrameRunsTheRenderTickHandler() {
        TestWorld.start();
        // No frame leaves -1, so any non-negative reading shows the handler ran.
        RenderEvents.delta = -1f;
        frame();
        assertTrue(RenderEvents.delta >= 0f);
    }

    @Test
    void slotPoseCopiesIntoModelSpaceAndResets() {
        MeshDefinition mesh = new MeshDefinition();
        mesh.getRoot().addOrReplaceChild("grip", CubeListBuilder.create(), PartPose.m_171419_(1f, 2f, 3f));
        ModelPart grip = LayerDefinition.create(mesh, 16, 16).bakeRoot().getChild("grip");
        // left_grip: the handguard's pos (0, 7.5, -77) plus (-10, 0, 0), turned -90 degrees about z, in y-up gun space
        grip.copyFrom(new AttachmentRenderEntry(AttachmentsHandler.INSTANCE.searchUniqueSlot(new ItemStack(ModItems.M4A1.get()), "left_grip")).translation);
        // (0, 7.5, -77) + (-10, 0, 0) = (-10, 7.5, -77); x and y are negated in model space,
        // giving (10, -7.5, -77), and the turn is kept as zRot -pi/2.
        assertArrayEquals(new float[]{10f, -7.5f, -77f, 0f, 0f, (float) -Math.PI / 2}, new float[]{grip.x, grip.y, grip.z, grip.xRot, grip.yRot, grip.zRot}, 1e-6f);
        // resetPose brings back the baked pose (1, 2, 3) with no rotation.
        grip.resetPose();
        assertArrayEquals(new float[]{1f, 2f, 3f, 0f}, new float[]{grip.x, grip.y, grip.z, grip.zRot}, 1e-6f);
    }

    @Test
    void previewDrawsGunAndSlotIconsAndMousePicksASlot() {
        holdM4a1(TestWorld.start(), "muzzle", "gunscraft:compensator");
        // Press and release fall on separate ticks so the key opens the screen once.
        ClientEvents.OPEN_ATTACHMENTS.press();
        TestWorld.tick(1);
        ClientEvents.OPEN_ATTACHMENTS.release();
        TestWorld.tick(1);
        // a frame of NewAttachmentScreen: renderGun draws the gun (after the hand) and an icon per selectable slot
        MultiBufferSource.BufferSource buffers = Minecraft.m_91087_().m_91269_().m_110104_();
        buffers.clearDrawn();
        Map<String, BufferUploader.Draw> icons = TestWorld.slotIcons();
        // The M4A1 shows six selectable slot icons.
        assertEquals(6, icons.size());
        // the compensator on the barrel line at its slot's icon (the others: in hand and on the menu's slot)
        Vector3f muzzle = centre(icons.get("muzzle").vertices());
        // One of the compensator's draws must sit on the muzzle icon's barrel line, within 8 in x
        // and 0.5 in y.
        assertTrue(buffers.drawn().stream().filter(b -> b.renderType() == RenderType.m_110458_(COMPENSATOR)).map(b -> centre(b.vertices()))
                .anyMatch(c -> Math.abs(c.x - muzzle.x) < 8 && Math.abs(c.y - muzzle.y) < 0.5));
        // a click beside the stock's icon picks nothing, one on it the stock
        Vector3f stock = centre(icons.get("stock").vertices());
        Screen screen = Minecraft.m_91087_().f_91080_;
        // 20 to the right of the stock icon's centre is outside the icon.
        screen.m_6375_(stock.x + 20, stock.y, 0);
        assertFalse(TestWorld.slotIcons().get("stock").texture().m_135815_().contains("selected"));
        // One right and one up from the centre lands on the icon; the icons are read again because
        // picking changes their textures.
        screen.m_6375_(stock.x + 1, stock.y - 1, 0);
        icons = TestWorld.slotIcons();
        assertTrue(icons.get("stock").texture().m_135815_().contains("selected") && !icons.get("muzzle").texture().m_135815_().contains("selected"));
    }
}
