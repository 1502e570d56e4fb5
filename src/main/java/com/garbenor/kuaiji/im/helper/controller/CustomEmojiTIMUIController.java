/*
 * Renders a custom emoji chat message inside the chat UI kit's custom message holder, and lets a
 * long press add it to or remove it from the user's Dongtu store collection. onDraw inflates the
 * layout, attaches it to the holder and hands it to fillData. fillData picks the sender's side
 * (self or peer) and the emoji type, then shows either a GIF image or a sticker view on that side.
 * Long-press listeners call collectOrRemoveGif or collectOrRemoveSticker. Each of these first asks
 * the store whether the item is already collected, then collects or removes it, and logs every
 * outcome.
 */
package com.garbenor.kuaiji.im.helper.controller;

import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import com.dongtu.sdk.visible.DTOutcomeListener;
import com.dongtu.sdk.widget.DTImageView;
import com.dongtu.store.DongtuStore;
import com.dongtu.store.visible.callback.CollectionExistsCallback;
import com.dongtu.store.widget.DTStoreMessageView;
import com.garbenor.kuaiji.common.bean.CustomMessageEmoji;
import com.garbenor.kuaiji.common.constant.RuntimeData;
import com.garbenor.kuaiji.common.enums.EmojiTypeEnum;
import com.garbenor.kuaiji.im.R;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class CustomEmojiTIMUIController {
    private static final String TAG = CustomEmojiTIMUIController.class.getSimpleName();

    /**
     * Called once per custom emoji message, and each call inflates a fresh layout, so no view
     * state carries over from one message to the next.
     */
    public static void onDraw(ICustomMessageViewGroup parent, CustomMessageEmoji customMessageEmoji, MessageInfo msg, ChatLayout chatLayout) {
        View view = LayoutInflater.from(RuntimeData.getInstance().getTopActivity()).inflate(R.layout.custom_message_emoji, null,false);
        parent.addMessageContentView(view);
        fillData(view, customMessageEmoji, msg, chatLayout);
    }

    private static void fillData( View view, final CustomMessageEmoji customMessageEmoji, MessageInfo msg,
                                  ChatLayout chatLayout){

        // The layout holds a GIF view and a sticker view for each side. Whatever the emoji type,
        // exactly one of the four is left visible by the end of this method.
        final DTImageView myselfGifImage = view.findViewById(R.id.emoji_image_myself);
        final DTStoreMessageView myselfSticker = view.findViewById(R.id.emoji_myself);

        final DTImageView peerGifImage = view.findViewById(R.id.emoji_image_peer);
        final DTStoreMessageView peerSticker = view.findViewById(R.id.emoji_peer);

        // This first pass sizes the sender's sticker view to 150dp and sets its emoji span size
        // ratio to 2. The type branch below overwrites the visibility set here but does not repeat
        // the size settings, so this block is still needed.
        if(isSelf(msg)){
            myselfSticker.setVisibility(View.VISIBLE);
            myselfSticker.setStickerSize(dp150());
            myselfSticker.setUnicodeEmojiSpanSizeRatio(2.f);
            myselfGifImage.setVisibility(View.VISIBLE);

            peerSticker.setVisibility(View.GONE);
            peerGifImage.setVisibility(View.GONE);
        }else{
            myselfSticker.setVisibility(View.GONE);
            myselfGifImage.setVisibility(View.GONE);

            peerSticker.setVisibility(View.VISIBLE);
            peerGifImage.setVisibility(View.VISIBLE);
            peerSticker.setStickerSize(dp150());
            peerSticker.setUnicodeEmojiSpanSizeRatio(2.f);
        }


        // Any type other than GIF falls into the sticker branch, and only STICKER actually puts
        // content into it.
        EmojiTypeEnum emojiTypeEnum = EmojiTypeEnum.getByCode(customMessageEmoji.getEmojiType());
        if(emojiTypeEnum == EmojiTypeEnum.GIF){
            myselfSticker.setVisibility(View.GONE);
            peerSticker.setVisibility(View.GONE);

            if(isSelf(msg)){
                myselfGifImage.setVisibility(View.VISIBLE);
                peerGifImage.setVisibility(View.GONE);
            }else {
                peerGifImage.setVisibility(View.VISIBLE);
                myselfGifImage.setVisibility(View.GONE);
            }


            // Width is fixed at 150dp in pixels, and height keeps the source aspect ratio. For a
            // 300x200 source at density 3 the width is 450px, so height = round(200 * 450 / 300) =
            // 300. The float cast keeps the division from truncating as integer division would.
            int imageWidth = dp150();
            DongtuStore.loadImageInto(isSelf(msg) ? myselfGifImage : peerGifImage,
                    customMessageEmoji.getEmojiContent(), customMessageEmoji.getEmojiImageId(),
                    imageWidth,
                    Math.round((float) customMessageEmoji.getEmojiImageHeight() * imageWidth / customMessageEmoji.getEmojiImageWidth()));
            // Both GIF views get the listener, including the hidden one, so a long press toggles
            // the collection whichever side is shown. Returning true consumes the long click.
            myselfGifImage.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    collectOrRemoveGif(customMessageEmoji);
                    return true;
                }
            });
            peerGifImage.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    collectOrRemoveGif(customMessageEmoji);
                    return true;
                }
            });
        }else{
            myselfGifImage.setVisibility(View.GONE);
            peerGifImage.setVisibility(View.GONE);

            if(isSelf(msg)){
                myselfSticker.setVisibility(View.VISIBLE);
                peerSticker.setVisibility(View.GONE);
            }else{
                myselfSticker.setVisibility(View.GONE);
                peerSticker.setVisibility(View.VISIBLE);
            }

            // For types other than GIF or STICKER, the side's sticker view stays visible but
            // empty, and no long-press listener is set.
            if(emojiTypeEnum== EmojiTypeEnum.STICKER){

                if(isSelf(msg)){
                    myselfSticker.showSticker(customMessageEmoji.getEmojiContent());
                }else{
                    peerSticker.showSticker(customMessageEmoji.getEmojiContent());
                }
                // Sticker collection is keyed by the emoji content string, while GIF collection
                // uses the image id.
                myselfSticker.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        collectOrRemoveSticker(customMessageEmoji);
                        return true;
                    }
                });
                peerSticker.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        collectOrRemoveSticker(customMessageEmoji);
                        return true;
                    }
                });

            }
        }

    }

    /**
     * Toggles the GIF's membership in the user's store collection in two asynchronous steps: check
     * by image id, then collect it if absent or remove it if present. Results and failures are
     * only logged, and nothing here reports them to the UI.
     */
    private static void collectOrRemoveGif(final CustomMessageEmoji customMessageEmoji){
        DongtuStore.collectionHasGif(
                customMessageEmoji.getEmojiImageId(),
                new CollectionExistsCallback() {
                    @Override
                    public void onSuccess(boolean isExist) {
                        if (!isExist){
                            DongtuStore.collectGif(customMessageEmoji.getEmojiImageId(), new DTOutcomeListener() {
                                @Override
                                public void onSuccess() {
                                    Log.i("DongtuStore", "Gif collected");
                                }

                                @Override
                                public void onFailure(int errCode, String errMsg) {
                                    Log.i("DongtuStore", "Gif not collected");
                                }
                            });
                        }else {
                            DongtuStore.removeCollectedGif(customMessageEmoji.getEmojiImageId(), new DTOutcomeListener() {
                                @Override
                                public void onSuccess() {
                                    Log.i("DongtuStore", "Gif removed from collection");
                                }

                                @Override
                                public void onFailure(int errCode, String errMsg) {
                                    Log.i("DongtuStore", "Gif not removed from collection");
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        // When the existence check fails, neither collect nor remove is attempted.
                        Log.i("DongtuStore", "Gif in collection: unknown");
                    }
                });
    }

    /**
     * Follows the same check-then-toggle flow as collectOrRemoveGif, keyed by the sticker's
     * content. A failed existence check is logged at error level and ends the flow.
     */
    private static void collectOrRemoveSticker(final CustomMessageEmoji customMessageEmoji){
        DongtuStore.collectionHasSticker(
                customMessageEmoji.getEmojiContent(),
                new CollectionExistsCallback() {
                    @Override
                    public void onSuccess(boolean isExist) {
                        if (!isExist){
                            DongtuStore.collectSticker(customMessageEmoji.getEmojiContent(), new DTOutcomeListener() {
                                @Override
                                public void onSuccess() {
                                    Log.i("DongtuStore", "Sticker collected");
                                }

                                @Override
                                public void onFailure(int errCode, String errMsg) {
                                    Log.i("DongtuStore", "Sticker not collected");
                                }
                            });
                        }else {
                            DongtuStore.removeCollectedSticker(customMessageEmoji.getEmojiContent(), new DTOutcomeListener() {
                                @Override
                                public void onSuccess() {
                                    Log.i("DongtuStore", "Sticker removed from Collection");
                                }

                                @Override
                                public void onFailure(int errCode, String errMsg) {
                                    Log.i("DongtuStore", "Sticker not removed from Collection");
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        Log.e("DongtuStore", "Sticker in collection: unknown");
                    }
                });
    }

    /**
     * Compares the message's sender id string with the logged-in user's id converted to a string,
     * so the user info must already be loaded in RuntimeData.
     */
    private static boolean isSelf(MessageInfo msg){
        return msg.getFromUser().equals(RuntimeData.getInstance().getUserInfo().getId().toString());
    }

    /**
     * dp值转px值
     */
    private static int dp150(){
        // Converts 150dp to pixels using the display density and truncates toward zero. At density
        // 2.75, 150 * 2.75 = 412.5, which becomes 412.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                150,
                RuntimeData.getInstance().getContext().getResources().getDisplayMetrics());
    }

}
