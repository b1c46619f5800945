/*
 * A 25x25 debris sprite that ignores touch, is flung from a point and then pulled back down. The
 * constructor picks a random speed, launch angle and tilt, and each act call advances one
 * projectile step and moves the sprite to the new position.
 */
package com.garmerex.blast.cubepop.toycrush;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import java.util.Random;

public class CrackObjectFall extends Actor{

    float ballVx,ballVy;
    float throwSpeed;
    float throwAngle;
    float throwTime = 0;
    float deltaTime = 0.09f;
    int deltaAngleCounter;

    Sprite sprite;
    /**
     * All speeds are negative: -9.6, -76.8 and -48.
     */
    static  float[] throwSpeedArray = {1.00f*-480*0.02f,  8.00f*0.02f*-480,  10.00f*0.01f*-480,  };
    static  int[] angle = {70,80,90,100,110,60,120};
    static  int[] angleCounters = {-4,-3,-2,-1,1,2,3,4};

    float x; float ay;
    float y; float ax;
    int angleConter;
    static float sh = -480;
    /**
     * Each piece loads its own new Texture from the given internal path.
     */
    public CrackObjectFall(float ballX, float ballY, String Png)
    {

        this.sprite = new Sprite(new Texture(Gdx.files.internal(Png)));
        sprite.setSize(25,25);
        sprite.setOrigin(0, 0);
        // nextInt(45)+90 gives a fixed tilt between 90 and 134 degrees.
        int angle1 = new Random().nextInt(45) + 90;
        sprite.rotate(angle1);

        this.x = ballX;
        this.y = ballY;
        setBounds(ballX, ballY, 25,25);
        this.setTouchable(Touchable.disabled);
        throwSpeed = throwSpeedArray[new Random().nextInt(throwSpeedArray.length)];
        throwAngle = angle[new Random().nextInt(angle.length)];
        this.ballVx = (float) ((throwSpeed) * Math.cos(Math.toRadians(throwAngle)));
        this.ballVy = (float) (throwSpeed * Math.sin(Math.toRadians(throwAngle)));
        // Downward pull of 480*0.11 = 52.8.
        this.ay = -sh*0.01f*11;
        deltaAngleCounter = angleCounters[new Random().nextInt(angleCounters.length)];
    }

    /**
     * The position is kept in these fields of the class, so the projectile step, not Actor's own
     * position, decides where the sprite is drawn.
     */
    @Override
    public float getX(){
        return this.x;
    }

    @Override
    public void setX( float xpos){
        this.x = xpos;
    }

    @Override
    public float getY(){
        return this.y;
    }

    @Override
    public void setY( float ypos){
        this.y = ypos;
    }


    /**
     * Each call advances a fixed 0.09 step, whatever the frame time. Because y subtracts ballVy,
     * the negative starting speed moves the piece up first. ay then raises ballVy by 4.752 per
     * step until it turns positive and the piece falls. For example, speed -76.8 at 90 degrees
     * gives a ballVy of -76.8, so the piece rises for about 16 steps. With ax at 0, ballVx stays
     * constant.
     */
    public void projectile()
    {
        angleConter+=deltaAngleCounter;
        throwTime+=deltaTime;
        x += ballVx*deltaTime;
        y -= ballVy*deltaTime;
        ballVx = ballVx + (ax*deltaTime);
        ballVy = ballVy + (ay*deltaTime);

    }

    @Override
    public void draw(Batch batch, float parentAlpha)
    {

        sprite.draw(batch);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        projectile();
        sprite.setPosition(this.getX(),this.getY());
    }
}
