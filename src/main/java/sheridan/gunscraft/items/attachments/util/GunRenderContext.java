/*
 * Collects the attachment models mounted on a gun, grouped by slot type, and draws them during one
 * gun render. A setOccupied method marks a slot and lazily creates that slot's entry list. Entries
 * are then placed in the public lists. renderAll visits only the flagged slots, in a fixed order,
 * and hands each one to renderForType. renderForType walks that slot's list and draws each entry
 * through render, which wraps the model draw in a pair of PoseStack calls.
 */
package sheridan.gunscraft.items.attachments.util;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.LinkedList;
import java.util.List;

import net.minecraft.world.item.ItemDisplayContext;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import sheridan.gunscraft.ClientWeaponStatus;
import sheridan.gunscraft.items.guns.IGenericGun;
import sheridan.gunscraft.model.IAttachmentModel;
import sheridan.gunscraft.model.modelPartCopy.ModelPart;

/**
 * Forge's OnlyIn(Dist.CLIENT) marks the class as client-only, so common or server code must not
 * load it.
 */
@OnlyIn(Dist.CLIENT)
public class GunRenderContext {

    /**
     * Each flag is set to true only by its setOccupied method and is never cleared here. renderAll
     * checks the flag, not the list, to decide whether to visit a slot.
     */
    public boolean occupiedStock = false;
    public boolean occupiedIS = false;
    public boolean occupiedMag = false;
    public boolean occupiedMuzzle = false;
    public boolean occupiedGrip = false;
    public boolean occupiedHandGuard = false;

    /**
     * A list stays null until its setOccupied method runs. renderForType treats a null list and an
     * empty list alike and draws nothing for them.
     */
    public List<Entry> stockEntryList;
    public List<Entry> ISEntryList;
    public List<Entry> magEntryList;
    public List<Entry> muzzleEntryList;
    public List<Entry> gripEntryList;
    public List<Entry> handGuardEntryList;

    /**
     * Selects which of the six lists renderForType reads. Each constant has its own case in both
     * switches.
     */
    public enum Type {
        STOCK,
        IS,
        MAG,
        MUZZLE,
        GRIP,
        HAND_GUARD
    }

    /**
     * Calling this again keeps the existing list, so entries added earlier survive. Every
     * setOccupied method below follows the same pattern for its own slot.
     */
    public void setOccupiedStock() {
        this.occupiedStock = true;
        this.stockEntryList = this.stockEntryList == null ? new LinkedList<>() : this.stockEntryList;
    }

    public void setOccupiedIS() {
        this.occupiedIS = true;
        this.ISEntryList = this.ISEntryList == null ? new LinkedList<>() : this.ISEntryList;

    }

    public void setOccupiedMag() {
        this.occupiedMag = true;
        this.magEntryList = this.magEntryList == null ? new LinkedList<>() : this.magEntryList;
    }

    public void setOccupiedMuzzle() {
        this.occupiedMuzzle = true;
        this.muzzleEntryList = this.muzzleEntryList == null ? new LinkedList<>() : this.muzzleEntryList;
    }

    public void setOccupiedGrip() {
        this.occupiedGrip = true;
        this.gripEntryList = this.gripEntryList == null ? new LinkedList<>() : this.gripEntryList;
    }

    public void setOccupiedHandGuard() {
        this.occupiedHandGuard = true;
        this.handGuardEntryList = this.handGuardEntryList == null ? new LinkedList<>() : this.handGuardEntryList;
    }

    /**
     * Pairs the model that draws with the attachment entry whose slot supplies placement. render
     * skips the pair if either field is null.
     */
    public static class Entry {
        public IAttachmentModel model;
        public ClientWeaponStatus.AttachmentEntry attachmentEntry;

        public Entry(IAttachmentModel model, ClientWeaponStatus.AttachmentEntry attachmentEntry) {
            this.model = model;
            this.attachmentEntry = attachmentEntry;
        }
    }

    /**
     * A null context draws nothing. The order is muzzle, mag, stock, grip, hand guard, then IS. A
     * list that has entries but whose flag was never set is skipped here.
     */
    public static void renderAll(GunRenderContext context, PoseStack poseStack, ItemDisplayContext transformType, int packedLight, int packedOverlay, int bulletLeft, long lastFireTime, boolean mainHand, int fireMode, IGenericGun gun) {
        if (context != null) {
            if (context.occupiedMuzzle) {
                context.renderForType(Type.MUZZLE, poseStack, transformType, packedLight, packedOverlay, bulletLeft, lastFireTime, mainHand, fireMode, gun);
            }
            if (context.occupiedMag) {
                context.renderForType(Type.MAG, poseStack, transformType, packedLight, packedOverlay, bulletLeft, lastFireTime, mainHand, fireMode, gun);
            }
            if (context.occupiedStock) {
                context.renderForType(Type.STOCK, poseStack, transformType, packedLight, packedOverlay, bulletLeft, lastFireTime, mainHand, fireMode, gun);
            }
            if (context.occupiedGrip) {
                context.renderForType(Type.GRIP, poseStack, transformType, packedLight, packedOverlay, bulletLeft, lastFireTime, mainHand, fireMode, gun);
            }
            if (context.occupiedHandGuard) {
                context.renderForType(Type.HAND_GUARD, poseStack, transformType, packedLight, packedOverlay, bulletLeft, lastFireTime, mainHand, fireMode, gun);
            }
            if (context.occupiedIS) {
                context.renderForType(Type.IS, poseStack, transformType, packedLight, packedOverlay, bulletLeft, lastFireTime, mainHand, fireMode, gun);
            }
        }
    }

    /**
     * Draws the given types in argument order and ignores the occupied flags, so an unflagged slot
     * that has a list is still drawn. Empty varargs draws nothing.
     */
    public void renderForTypes(PoseStack poseStack, ItemDisplayContext transformType, int packedLight, int packedOverlay, int bulletLeft, long lastFireTime, boolean mainHand, int fireMode, IGenericGun gun, Type... types) {
        for (Type type : types) {
            this.renderForType(type, poseStack, transformType, packedLight, packedOverlay, bulletLeft, lastFireTime, mainHand, fireMode, gun);
        }
    }

    /**
     * Picks the list for the type and renders each entry in list order through the render overload
     * that applies the slot transform.
     */
    public void renderForType(Type type, PoseStack poseStack, ItemDisplayContext transformType, int packedLight, int packedOverlay, int bulletLeft, long lastFireTime, boolean mainHand, int fireMode, IGenericGun gun) {
        List<Entry> list = null;
        switch (type) {
            case STOCK -> list = this.stockEntryList;
            case IS -> list = this.ISEntryList;
            case MAG -> list = this.magEntryList;
            case MUZZLE -> list = this.muzzleEntryList;
            case HAND_GUARD -> list = this.handGuardEntryList;
            case GRIP -> list = this.gripEntryList;
        }
        if (list != null && !list.isEmpty()) {
            for (Entry entry : list) {
                this.render(entry, poseStack, transformType, packedLight, packedOverlay, bulletLeft, lastFireTime, mainHand, fireMode, gun);
            }
        }
    }

    /**
     * Same list selection as the overload above, but it forwards posePart and uses the render
     * overload that skips the slot transform. Placement is then left to the model and posePart.
     */
    public void renderForType(Type type, PoseStack poseStack, ItemDisplayContext transformType, int packedLight, int packedOverlay, int bulletLeft, long lastFireTime, boolean mainHand, int fireMode, IGenericGun gun, ModelPart posePart) {
        List<Entry> list = null;
        switch (type) {
            case STOCK -> list = this.stockEntryList;
            case IS -> list = this.ISEntryList;
            case MAG -> list = this.magEntryList;
            case MUZZLE -> list = this.muzzleEntryList;
            case HAND_GUARD -> list = this.handGuardEntryList;
            case GRIP -> list = this.gripEntryList;
        }
        if (list != null && !list.isEmpty()) {
            for (Entry entry : list) {
                this.render(entry, poseStack, transformType, packedLight, packedOverlay, bulletLeft, lastFireTime, mainHand, fireMode, gun, posePart);
            }
        }
    }

    /**
     * Draws only when checkEntry passes and attachmentEntry.checkNull() returns true. Unlike the
     * overload below, the slot's applyTrans is not called.
     */
    public void render(Entry entry, PoseStack poseStack, ItemDisplayContext transformType, int packedLight, int packedOverlay, int bulletLeft, long lastFireTime, boolean mainHand, int fireMode, IGenericGun gun, ModelPart posePart) {
        if (checkEntry(entry) && entry.attachmentEntry.checkNull()) {
            poseStack.m_85836_();
            entry.model.render(poseStack, transformType, packedLight, packedOverlay, bulletLeft, lastFireTime, mainHand, fireMode, gun, posePart);
            poseStack.m_85849_();
        }
    }

    /**
     * The slot transform is applied after the opening PoseStack call and before the model draws,
     * so the model is drawn relative to its slot. The closing call follows the draw, so the next
     * entry does not start from this slot's transform.
     */
    public void render(Entry entry, PoseStack poseStack, ItemDisplayContext transformType, int packedLight, int packedOverlay, int bulletLeft, long lastFireTime, boolean mainHand, int fireMode, IGenericGun gun) {
        if (checkEntry(entry) && entry.attachmentEntry.checkNull()) {
            poseStack.m_85836_();
            entry.attachmentEntry.slot.applyTrans(poseStack);
            entry.model.render(poseStack, transformType, packedLight, packedOverlay, bulletLeft, lastFireTime, mainHand, fireMode, gun);
            poseStack.m_85849_();
        }
    }

    /**
     * Null checks run first, so the checkNull call in render is never reached with a null
     * attachment entry.
     */
    private boolean checkEntry(Entry entry) {
        return entry != null && entry.model != null && entry.attachmentEntry != null;
    }

    @Override
    public String toString() {
        // The lists are printed with their Entry items, which have no toString of their own, so
        // they show as default object strings.
        return "GunRenderContext{" +
                "occupiedStock=" + occupiedStock +
                ", occupiedIS=" + occupiedIS +
                ", occupiedMag=" + occupiedMag +
                ", occupiedMuzzle=" + occupiedMuzzle +
                ", occupiedGrip=" + occupiedGrip +
                ", occupiedHandGuard=" + occupiedHandGuard +
                ", stockEntryList=" + stockEntryList +
                ", ISEntryList=" + ISEntryList +
                ", magEntryList=" + magEntryList +
                ", muzzleEntryList=" + muzzleEntryList +
                ", gripEntryList=" + gripEntryList +
                ", handGuardEntryList=" + handGuardEntryList +
                '}';
    }
}
