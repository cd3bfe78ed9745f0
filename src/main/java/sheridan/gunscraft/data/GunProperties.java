/*
 * Holds the tunable stats of one gun (magazine, spread, recoil, reload timing, weight, fire sound,
 * projectile data) and moves them between Java fields, NBT compound tags and JSON. Instances come
 * from the full constructor, from chained setters on the no-arg constructor, or from Gson filling
 * the fields by name from a JSON file. getNBT and readFromNBT use the same keys, so a tag written
 * by one reads back to equal values in the other. getInitialAttachmentModifiableTag instead seeds
 * a separate tag that starts from the base magazine size and weight, with neutral rates.
 */
package sheridan.gunscraft.data;

import com.google.gson.JsonObject;

import net.minecraft.nbt.CompoundTag;

import sheridan.gunscraft.items.guns.utils.ProjectileData;

public class GunProperties {
	public int baseMagSize;//基础弹夹
	public float baseSpread;//基础散布
	public float maxSpread;//最大散布
	public float spreadPreShoot;
	public int shootDelay;
	public float adsSpeed;
	public float recoilUp;
	public float recoilRandom;
	public float recoilDec;
	public int ammoPrice;
	public boolean isFreeBolt;
	/**
	 * Both flags default to false, and setIsPistol and setIsSniper keep them exclusive. For
	 * example, setIsPistol(true) followed by setIsSniper(true) ends with isSniper true and
	 * isPistol false.
	 */
	public boolean isSniper = false;//默认不是狙击枪和手枪
	public boolean isPistol = false;
	//正常换弹用时
	public int reloadLength;
	//一次性换满单个弹药用时
	public int fullReloadLength;
	//循环次数
	public int burstCount = 0;
	//总重
	public int weight;
	/**
	 * These defaults of 1f survive when Gson fills the object from a JSON file that omits the
	 * keys, because the no-arg constructor runs the initializers. readFromNBT, however, sets them
	 * to 0f when the tag lacks the key.
	 */
	public float fireSoundVol = 1f;
	public float fireSoundPitch = 1f;
	/**
	 * Both constructors leave this null; getNBT omits it while null, and readFromNBT creates it
	 * only when the tag has a projectileData entry.
	 */
	public ProjectileData projectileData;


	/**
	 * Sets every numeric and flag field in one call, in the order of the parameters;
	 * projectileData is not among them and stays null.
	 */
	public GunProperties(
			int baseMagSize,float baseSpread,float maxSpread,float spreadPreShoot,
			int shootDelay,float adsSpeed,float recoilUp,float recoilRandom,float recoilDec,
			int ammoPrice,boolean isFreeBolt,boolean isSniper,boolean isPistol,int reloadLength,
			int fullReloadLength,int burstCount,int weight,float fireSoundVol,float fireSoundPitch
	){
		this.baseMagSize = baseMagSize;this.baseSpread = baseSpread;this.maxSpread = maxSpread;
		this.spreadPreShoot = spreadPreShoot;this.shootDelay = shootDelay;this.adsSpeed = adsSpeed;
		this.recoilUp = recoilUp;this.recoilRandom = recoilRandom;this.recoilDec = recoilDec;
		this.ammoPrice = ammoPrice;this.isFreeBolt = isFreeBolt;this.isSniper = isSniper;this.isPistol = isPistol;
		this.reloadLength = reloadLength;this.fullReloadLength = fullReloadLength;this.burstCount = burstCount;
		this.weight = weight;this.fireSoundVol = fireSoundVol;this.fireSoundPitch = fireSoundPitch;
	}
	
	/**
	 * Used with the chained setters, and lets Gson create instances with the field initializers
	 * applied.
	 */
	public GunProperties(){}

	/**
	 * Each setter assigns its field and returns this so calls can chain, e.g. new
	 * GunProperties().setBaseMagSize(30).setShootDelay(2).
	 */
	public GunProperties setBaseMagSize(int baseMagSize) {
		this.baseMagSize = baseMagSize;
		return this;
	}
	
	public GunProperties setBaseSpread(float baseSpread) {
		this.baseSpread = baseSpread;
		return this;
	}
	
	public GunProperties setMaxSpread(float maxSpread) {
		this.maxSpread = maxSpread;
		return this;
	}
	
	public GunProperties setSpreadPreShoot(float spreadPreShoot) {
		this.spreadPreShoot = spreadPreShoot;
		return this;
	}
	
	public GunProperties setShootDelay(int shootDelay) {
		this.shootDelay = shootDelay;
		return this;
	}
	
	public GunProperties setIsFreeBolt(boolean isFreeBolt) {
		this.isFreeBolt = isFreeBolt;
		return this;
	}
	
	public GunProperties setIsPistol(boolean isPistol) {
		this.isPistol = isPistol;
		this.isSniper = false;
		return this;
	}
	
	public GunProperties setIsSniper(boolean isSniper) {
		this.isSniper = isSniper;
		this.isPistol = false;
		return this;
	}
	
	public GunProperties setAdsSpeed(float adsSpeed) {
		this.adsSpeed = adsSpeed;
		return this;
	}
	
	public GunProperties setRecoilUp(float recoilUp) {
		this.recoilUp = recoilUp;
		return this;
	}
	
	public GunProperties setRecoilRandom(float recoilRandom) {
		this.recoilRandom = recoilRandom;
		return this;
	}
	
	public GunProperties setRecoilDec(float recoilDec) {
		this.recoilDec = recoilDec;
		return this;
	}
	
	public GunProperties setAmmoPrice(int ammoPrice) {
		this.ammoPrice = ammoPrice;
		return this;
	}
	
	/**
	 * Unlike setIsPistol, this leaves isSniper as it is, so both flags can end up true.
	 */
	public GunProperties setPistol(boolean pistol) {
		this.isPistol = pistol;
		return this;
	}
	
	public GunProperties setReloadLength(int reloadLength) {
		this.reloadLength = reloadLength;
		return this;
	}
	
	public GunProperties setFullReloadLength(int fullReloadLength) {
		this.fullReloadLength = fullReloadLength;
		return this;
	}
	
	public GunProperties setBurstCount(int burstCount) {
		this.burstCount = burstCount;
		return this;
	}

	public GunProperties setWeight(int weight) {
		this.weight = weight;
		return this;
	}

	public GunProperties setFireSoundVol(float fireSoundVol) {
		this.fireSoundVol = fireSoundVol;
		return this;
	}

	public GunProperties setFireSoundPitch(float fireSoundPitch) {
		this.fireSoundPitch = fireSoundPitch;
		return this;
	}

	/**
	 * Builds a fresh tag where mag_size and weight are copied as absolute values, every *_rate
	 * entry starts at 1f and muzzle_flash_state starts at "normal". The spread, recoil, ADS and
	 * sound fields get no absolute copy here, only a rate of 1f each.
	 */
	public CompoundTag getInitialAttachmentModifiableTag(){
		CompoundTag tag = new CompoundTag();
		tag.m_128405_("mag_size", this.baseMagSize);
		tag.m_128350_("min_spread_rate", 1f);
		tag.m_128350_("max_spread_rate", 1f);
		tag.m_128350_("spread_pre_shoot_rate", 1f);
		tag.m_128350_("ads_speed_rate", 1f);
		tag.m_128350_("recoil_up_rate", 1f);
		tag.m_128350_("recoil_random_rate", 1f);
		tag.m_128350_("recoil_dec_rate", 1f);
		tag.m_128405_("weight", this.weight);
		tag.m_128350_("fire_sound_vol_rate", 1f);
		tag.m_128350_("fire_sound_pitch_rate", 1f);
		tag.m_128359_("muzzle_flash_state", "normal");
		tag.m_128350_("move_spread_factor_rate", 1f);
		tag.m_128350_("sprinting_spread_factor_rate", 1f);
		return tag;
	}

	/**
	 * Reads the keys that getNBT writes. A missing key yields 0, 0f or false from the CompoundTag
	 * getters, so a partial tag zeroes the absent stats instead of keeping their current values.
	 */
	public void readFromNBT(CompoundTag compound){
		this.baseMagSize = compound.m_128451_("baseMagSize");
		this.baseSpread = compound.m_128457_("baseSpread");
		this.maxSpread = compound.m_128457_("maxSpread");
		this.spreadPreShoot = compound.m_128457_("spreadPreShoot");
		this.shootDelay = compound.m_128451_("shootDelay");
		this.adsSpeed = compound.m_128457_("adsSpeed");
		this.recoilUp = compound.m_128457_("recoilUp");
		this.recoilRandom = compound.m_128457_("recoilRandom");
		this.recoilDec = compound.m_128457_("recoilDec");
		this.ammoPrice = compound.m_128451_("ammoPrice");
		this.isFreeBolt = compound.m_128471_("isFreeBolt");
		this.isSniper = compound.m_128471_("isSniper");
		this.isPistol = compound.m_128471_("isPistol");
		this.reloadLength = compound.m_128451_("reloadLength");
		this.fullReloadLength = compound.m_128451_("fullReloadLength");
		this.burstCount = compound.m_128451_("burstCount");
		this.weight = compound.m_128451_("weight");
		this.fireSoundVol = compound.m_128457_("fireSoundVol");
		this.fireSoundPitch = compound.m_128457_("fireSoundPitch");
		// Without a projectileData entry, any existing projectileData object is kept; with one,
		// that object is reused or created and then filled from the nested tag.
		if (compound.m_128441_("projectileData")){
			if (this.projectileData == null)this.projectileData = new ProjectileData();
			this.projectileData.readFromNBT(compound.m_128469_("projectileData"));
		}
	}

	/**
	 * Writes every field under its Java field name, the keys readFromNBT expects. For example,
	 * baseMagSize 30 becomes the int entry "baseMagSize":30 and reads back as 30.
	 */
	public CompoundTag getNBT(){
		CompoundTag tag = new CompoundTag();
		tag.m_128405_("baseMagSize", this.baseMagSize);
		tag.m_128350_("baseSpread", this.baseSpread);
		tag.m_128350_("maxSpread", this.maxSpread);
		tag.m_128350_("spreadPreShoot", this.spreadPreShoot);
		tag.m_128405_("shootDelay", this.shootDelay);
		tag.m_128350_("adsSpeed", this.adsSpeed);
		tag.m_128350_("recoilUp", this.recoilUp);
		tag.m_128350_("recoilRandom", this.recoilRandom);
		tag.m_128350_("recoilDec", this.recoilDec);
		tag.m_128405_("ammoPrice", this.ammoPrice);
		tag.m_128379_("isFreeBolt", this.isFreeBolt);
		tag.m_128379_("isSniper", this.isSniper);
		tag.m_128379_("isPistol", this.isPistol);
		tag.m_128405_("reloadLength", this.reloadLength);
		tag.m_128405_("fullReloadLength", this.fullReloadLength);
		tag.m_128405_("burstCount", this.burstCount);
		tag.m_128405_("weight", this.weight);
		tag.m_128350_("fireSoundVol", this.fireSoundVol);
		tag.m_128350_("fireSoundPitch", this.fireSoundPitch);
		if (this.projectileData != null){
			CompoundTag projectileTag = this.projectileData.getNBT();
			tag.m_128365_("projectileData", projectileTag);
		}
		return tag;
	}

	/**
	 * Adds the fields to the caller's object under their field names, the same names Gson maps
	 * when it reads a JSON file into this class.
	 */
	public void handleJsonObj(JsonObject jsonObject){
		jsonObject.addProperty("baseMagSize", this.baseMagSize);
		jsonObject.addProperty("baseSpread", this.baseSpread);
		jsonObject.addProperty("maxSpread", this.maxSpread);
		jsonObject.addProperty("spreadPreShoot", this.spreadPreShoot);
		jsonObject.addProperty("shootDelay", this.shootDelay);
		jsonObject.addProperty("adsSpeed", this.adsSpeed);
		jsonObject.addProperty("recoilUp", this.recoilUp);
		jsonObject.addProperty("recoilRandom", this.recoilRandom);
		jsonObject.addProperty("recoilDec", this.recoilDec);
		jsonObject.addProperty("ammoPrice", this.ammoPrice);
		jsonObject.addProperty("isFreeBolt", this.isFreeBolt);
		jsonObject.addProperty("isSniper", this.isSniper);
		jsonObject.addProperty("isPistol", this.isPistol);
		jsonObject.addProperty("reloadLength", this.reloadLength);
		jsonObject.addProperty("fullReloadLength", this.fullReloadLength);
		jsonObject.addProperty("burstCount", this.burstCount);
		jsonObject.addProperty("weight", this.weight);
		jsonObject.addProperty("fireSoundVol", this.fireSoundVol);
		jsonObject.addProperty("fireSoundPitch", this.fireSoundPitch);
		// A projectileData object is always added, left empty when projectileData is null, whereas
		// getNBT omits the entry in that case.
		JsonObject projectileJson = new JsonObject();
		if (this.projectileData != null)this.projectileData.handleJsonObj(projectileJson);
		jsonObject.add("projectileData", projectileJson);
	}

	@Override
	public String toString() {
		return "GunProperties{" +
				"baseMagSize=" + baseMagSize +
				", baseSpread=" + baseSpread +
				", maxSpread=" + maxSpread +
				", spreadPreShoot=" + spreadPreShoot +
				", shootDelay=" + shootDelay +
				", adsSpeed=" + adsSpeed +
				", recoilUp=" + recoilUp +
				", recoilRandom=" + recoilRandom +
				", recoilDec=" + recoilDec +
				", ammoPrice=" + ammoPrice +
				", isFreeBolt=" + isFreeBolt +
				", isSniper=" + isSniper +
				", isPistol=" + isPistol +
				", reloadLength=" + reloadLength +
				", fullReloadLength=" + fullReloadLength +
				", burstCount=" + burstCount +
				", weight=" + weight +
				", fireSoundVol=" + fireSoundVol +
				", fireSoundPitch=" + fireSoundPitch +
				", projectileData=" + projectileData +
				'}';
	}
}
