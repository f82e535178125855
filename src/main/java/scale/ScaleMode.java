/*
 * Names two scaling choices, FitX and FitXY, with no fields or behaviour.
 */
package scale;

public enum ScaleMode {
    FitX, FitXY
}
