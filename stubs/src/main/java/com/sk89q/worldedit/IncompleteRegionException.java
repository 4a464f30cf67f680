// Stand-in for WorldEdit's IncompleteRegionException: no complete selection.
package com.sk89q.worldedit;

public class IncompleteRegionException extends Exception
{
}
