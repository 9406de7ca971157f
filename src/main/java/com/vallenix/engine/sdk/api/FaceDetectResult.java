/*
 * Plain data carriers for face detection output. A result holds an array of per-face records, each
 * with an id, action, score, landmark points, a bounding rectangle, head angles and the source
 * picture size. All fields are public and mutable, with no validation.
 */
package com.vallenix.engine.sdk.api;

public class FaceDetectResult
{
    public static class FacePoint{
        public FacePoint(float x, float y){
            this.x = x;
            this.y = y;
        }
        public float x;
        public float y;
    }

    public static class FaceRect{
        /**
         * The constructor takes left, right, top, bottom in that order, not left, top, right,
         * bottom, so mind the argument positions.
         */
        public FaceRect(int left, int right, int top, int bottom){
            this.left = left;
            this.right = right;
            this.top = top;
            this.bottom = bottom;
        }
        public int left;
        public int right;
        public int top;
        public int bottom;
    }
    public static class FaceInfo
    {
        public int id;
        public int action;
        public float score;
        public FacePoint[] points;
        public FaceRect rect;
        public float roll;
        public float yaw;
        public float pitch;
        public float faceRatio;
        public float eyeDistance;
        public int picWidth;    // 传入的图像宽度
        public int picHeight;
    }

    public FaceInfo[] faceInfos;
}
