/*
 * Attribute tables for custom views, in the form used with obtainStyledAttributes. Each int array
 * lists the attribute resource ids a view reads, and each named int constant is the position of
 * one attribute inside its view's array. Values are read from a TypedArray by those positions, so
 * an array and its constants must keep the same order.
 */
package com.syrevo.app.android;

/**
 * Abstract and holding only static members, so it is never instantiated.
 */
public abstract class StyleableIds
{
    /**
     * This array and the other empty ones, ChatErrorButton and DateTagView, list no attributes and
     * have no index constants.
     */
    public static final int[] AddParticipantView = {};
    public static final int[] ChatBubbleAdminView = {R.attr.text};
    public static final int[] ChatBubbleImageReceiveView = {android.R.attr.src};
    public static final int[] ChatBubbleImageSendView = {android.R.attr.src};
    public static final int[] ChatBubbleReceiveView = {R.attr.text};
    public static final int[] ChatBubbleSendView = {R.attr.text};
    /**
     * Order matters: contents is index 0 and title is index 1, matching
     * ChatChannelItemView_contents and ChatChannelItemView_title.
     */
    public static final int[] ChatChannelItemView = {R.attr.contents, R.attr.title};
    public static final int[] ChatErrorButton = {};
    public static final int[] ChatInputView = {R.attr.button_text, R.attr.hint};
    /**
     * Mixes a platform attribute with an app attribute; the platform one gets an android_ prefix
     * in its constant name.
     */
    public static final int[] CircularImageView = {
            android.R.attr.src,
            R.attr.image_padding,
    };
    public static final int[] DateTagView = {};
    /**
     * Nine entries, indexed 0 to 8 by the LuckyWheelView constants below; inserting an attribute
     * here shifts every later index.
     */
    public static final int[] LuckyWheelView = {
            R.attr.lkwBackgroundColor,
            R.attr.lkwCenterImage,
            R.attr.lkwCursor,
            R.attr.lkwEdgeColor,
            R.attr.lkwEdgeWidth,
            R.attr.lkwSecondaryTextSize,
            R.attr.lkwTopTextColor,
            R.attr.lkwTopTextPadding,
            R.attr.lkwTopTextSize,
    };
    public static final int[] MyTextView = {R.attr.font};
    public static final int[] PurpleButton = {R.attr.text};
    /**
     * Three entries: inputType at 0, hint at 1 and text at 2.
     */
    public static final int[] TagEditText = {
            android.R.attr.inputType,
            R.attr.hint,
            R.attr.text,
    };

    /*
     * Attributes of `ChatBubbleAdminView`
     */
    public static final int ChatBubbleAdminView_text = 0;
    /*
     * Attributes of `ChatBubbleImageReceiveView`
     */
    public static final int ChatBubbleImageReceiveView_android_src = 0;
    /*
     * Attributes of `ChatBubbleImageSendView`
     */
    public static final int ChatBubbleImageSendView_android_src = 0;
    /*
     * Attributes of `ChatBubbleReceiveView`
     */
    public static final int ChatBubbleReceiveView_text = 0;
    /*
     * Attributes of `ChatBubbleSendView`
     */
    public static final int ChatBubbleSendView_text = 0;
    /*
     * Attributes of `ChatChannelItemView`
     */
    public static final int ChatChannelItemView_contents = 0;
    public static final int ChatChannelItemView_title = 1;
    /*
     * Attributes of `ChatInputView`
     */
    public static final int ChatInputView_button_text = 0;
    public static final int ChatInputView_hint = 1;
    /*
     * Attributes of `CircularImageView`
     */
    public static final int CircularImageView_android_src = 0;
    public static final int CircularImageView_image_padding = 1;
    /*
     * Attributes of `LuckyWheelView`
     */
    public static final int LuckyWheelView_lkwBackgroundColor = 0;
    public static final int LuckyWheelView_lkwCenterImage = 1;
    public static final int LuckyWheelView_lkwCursor = 2;
    public static final int LuckyWheelView_lkwEdgeColor = 3;
    /**
     * Example: index 4 picks the fifth entry of LuckyWheelView, which is lkwEdgeWidth.
     */
    public static final int LuckyWheelView_lkwEdgeWidth = 4;
    public static final int LuckyWheelView_lkwSecondaryTextSize = 5;
    public static final int LuckyWheelView_lkwTopTextColor = 6;
    public static final int LuckyWheelView_lkwTopTextPadding = 7;
    public static final int LuckyWheelView_lkwTopTextSize = 8;
    /*
     * Attributes of `MyTextView`
     */
    public static final int MyTextView_font = 0;
    /*
     * Attributes of `PurpleButton`
     */
    public static final int PurpleButton_text = 0;
    /*
     * Attributes of `TagEditText`
     */
    public static final int TagEditText_android_inputType = 0;
    public static final int TagEditText_hint = 1;
    /**
     * Last valid index for TagEditText; a larger index would fall outside its three-entry array.
     */
    public static final int TagEditText_text = 2;
}
