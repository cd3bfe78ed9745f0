// Stand-in for Minecraft's net.minecraft.client.particle.Particle (host stub: only what gunscraft calls).
package net.minecraft.client.particle;

import java.util.Random;

import net.minecraft.client.multiplayer.ClientLevel;

// Stand-in: moves without block collision; not drawn.
public abstract class Particle {
    protected final ClientLevel f_107208_;
    protected final Random f_107223_ = new Random();
    // xo, yo, zo, x, y, z, xd, yd, zd
    protected double f_107209_;
    protected double f_107210_;
    protected double f_107211_;
    protected double f_107212_;
    protected double f_107213_;
    protected double f_107214_;
    protected double f_107215_;
    protected double f_107216_;
    protected double f_107217_;
    protected boolean f_107220_;
    // age, lifetime, gravity, rCol, gCol, bCol, alpha, friction, speedUpWhenYMotionIsBlocked
    protected int f_107224_;
    protected int f_107225_;
    protected float f_107226_;
    protected float f_107227_ = 1.0F;
    protected float f_107228_ = 1.0F;
    protected float f_107229_ = 1.0F;
    protected float f_107230_ = 1.0F;
    protected float f_172258_ = 0.98F;
    protected boolean f_172259_ = false;

    protected Particle(ClientLevel level, double x, double y, double z) {
        this.f_107208_ = level;
        this.m_107264_(x, y, z);
        this.f_107209_ = x;
        this.f_107210_ = y;
        this.f_107211_ = z;
        this.f_107225_ = (int) (4.0F / (this.f_107223_.nextFloat() * 0.9F + 0.1F));
    }

    public Particle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        this(level, x, y, z);
        this.f_107215_ = xSpeed + (Math.random() * 2.0D - 1.0D) * (double) 0.4F;
        this.f_107216_ = ySpeed + (Math.random() * 2.0D - 1.0D) * (double) 0.4F;
        this.f_107217_ = zSpeed + (Math.random() * 2.0D - 1.0D) * (double) 0.4F;
        double speed = (Math.random() + Math.random() + 1.0D) * (double) 0.15F;
        double length = Math.sqrt(this.f_107215_ * this.f_107215_ + this.f_107216_ * this.f_107216_ + this.f_107217_ * this.f_107217_);
        this.f_107215_ = this.f_107215_ / length * speed * (double) 0.4F;
        this.f_107216_ = this.f_107216_ / length * speed * (double) 0.4F + (double) 0.1F;
        this.f_107217_ = this.f_107217_ / length * speed * (double) 0.4F;
    }

    // tick
    public void m_5989_() {
        this.f_107209_ = this.f_107212_;
        this.f_107210_ = this.f_107213_;
        this.f_107211_ = this.f_107214_;
        if (this.f_107224_++ >= this.f_107225_) {
            this.m_107274_();
        } else {
            this.f_107216_ -= 0.04D * (double) this.f_107226_;
            this.m_6257_(this.f_107215_, this.f_107216_, this.f_107217_);
            // Without collision, y stays unchanged only when the vertical speed is exactly zero,
            // whereas in Minecraft a block in the way also stops it.
            if (this.f_172259_ && this.f_107213_ == this.f_107210_) {
                this.f_107215_ *= 1.1D;
                this.f_107217_ *= 1.1D;
            }
            this.f_107215_ *= (double) this.f_172258_;
            this.f_107216_ *= (double) this.f_172258_;
            // Minecraft then scales horizontal speed by 0.7 while the particle rests on the
            // ground; with no collision this stub never does.
            this.f_107217_ *= (double) this.f_172258_;
        }
    }

    // move (stand-in: no collision)
    public void m_6257_(double x, double y, double z) {
        this.m_107264_(this.f_107212_ + x, this.f_107213_ + y, this.f_107214_ + z);
    }

    // setPos
    public void m_107264_(double x, double y, double z) {
        this.f_107212_ = x;
        this.f_107213_ = y;
        this.f_107214_ = z;
    }

    // remove
    public void m_107274_() {
        this.f_107220_ = true;
    }

    // isAlive
    public boolean m_107276_() {
        return !this.f_107220_;
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName() + ", Pos (" + this.f_107212_ + "," + this.f_107213_ + "," + this.f_107214_ + "), RGBA (" + this.f_107227_ + "," + this.f_107228_ + "," + this.f_107229_ + "," + this.f_107230_ + "), Age " + this.f_107224_;
    }
}
