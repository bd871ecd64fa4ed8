// Stand-in for the MorphingButton library's progress interface, which no registry here serves:
// only the member that ProgressGenerator calls.
package com.dd.morphingbutton;

public interface IProgress {
    void setProgress(int progress);
}
