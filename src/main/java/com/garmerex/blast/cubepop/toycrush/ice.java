/*
 * Plays a four-frame ice-crack animation at each position listed in Draw_matching_deletion.ice_x
 * and ice_y. The constructor cuts the ice sprite sheet into four equal-width frames spanning its
 * full height. Sprite_render advances time, draws the current frame at every position and clears
 * gameplay.ice_crack once the last frame is reached.
 */
package com.garmerex.blast.cubepop.toycrush;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import utils.AssetsManager;
import utils.Constants;

public class ice {
    TextureRegion[] frame;
    Animation<TextureRegion> animation;
    float elapsetime;

    ice() {


        TextureRegion[][] temp = TextureRegion.split(AssetsManager.iceSpriteTexture, AssetsManager.iceSpriteTexture.getWidth() / 4, AssetsManager.iceSpriteTexture.getHeight());

        frame = new TextureRegion[4];
        int j = 0;

        for (int i = 0; i < 4; i++) {
            frame[j++] = temp[0][i];
        }
        // 1/35 s per frame, so one pass through the four frames takes about 0.114 s.
        animation = new Animation<TextureRegion>(1f / 35, frame);

    }
    public void Sprite_render(SpriteBatch batch,float delta){
        elapsetime += Gdx.graphics.getDeltaTime();
        // The batch is begun and ended here, so the caller must not already have it open.
        batch.begin();
        for (int i = 0; i < Draw_matching_deletion.ice_x.size(); i++) {
            batch.draw(animation.getKeyFrame(elapsetime, true), Draw_matching_deletion.ice_x.get(i), Draw_matching_deletion.ice_y.get(i), Constants.CUBE_SIZE, Constants.CUBE_SIZE);
        }
        // getKeyFrameIndex follows the play mode rather than the looping flag used for drawing.
        // Because elapsetime is never reset, the index stays at 3 once 3/35 s have passed, and
        // ice_crack is cleared on every later call.
        if(animation.getKeyFrameIndex(elapsetime)>=3){
            gameplay.ice_crack=false;
        }

        batch.end();
    }

}
